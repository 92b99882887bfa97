// Stand-in for the ad service (not rebuilt here): hears that initialising has completed.
package unnamed;

public interface e70 {

    void a(d70 initializationStatus);
}
