// Plain stand-in for Google Mobile Ads: the adapter creator (holds nothing).
package e3;

public class tw {
}
