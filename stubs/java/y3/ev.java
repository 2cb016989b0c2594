// Stand-in for the ads SDK's mediation adapter creator.
package y3;

public class ev {
}
