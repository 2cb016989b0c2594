// Stand-in for the ads SDK's ad error; j is its message.
package p2;

public class l_2 {

    public final String j;

    public l_2(String message) {
        j = message;
    }
}
