// Stand-in for the ad service (not rebuilt here): the status that initialising reports.
package unnamed;

public class d70 {
}
