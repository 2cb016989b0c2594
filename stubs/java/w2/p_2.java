// Stand-in for the ads SDK's client-side flag store: d.c.a(flag) reads a flag.
package w2;

import y3.Flag;

public class p_2 {

    public static final p_2 d = new p_2();

    public final Reader c = new Reader();

    public static class Reader {
        public Object a(Flag flag) {
            return flag.i();
        }
    }
}
