// Plain stand-in for Google Mobile Ads: the client api (holds nothing).
package e3;

public class ll {
}
