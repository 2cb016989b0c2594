// Stand-in for the ads SDK's background executors.
package y3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class r30 {

    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newCachedThreadPool();
}
