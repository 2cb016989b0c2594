// Stand-in for the ads SDK's initialisation listener.
package w2;

public interface InitializationListener {

    /**
     * The status comes as a plain string here, not the SDK's InitializationStatus object.
     */
    void onInitializationComplete(String status);
}
