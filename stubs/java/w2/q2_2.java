// Stand-in for the ads SDK's initialisation callback, tied to its start-up state.
package w2;

public class q2_2 {

    public q2_2(r2_2 settingManager) {
    }
}
