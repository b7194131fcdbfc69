// Plain stand-in for Google Mobile Ads: the reward item.
package e3;

public class rd0 implements s2.a_2 {
    private final int amount;
    private final String type;

    public rd0(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public String getType() {
        return type;
    }
}
