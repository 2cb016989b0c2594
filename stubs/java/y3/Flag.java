// Stand-in for one of the ads SDK's feature flags.
package y3;

public class Flag {

    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object i() {
        return value;
    }
}
