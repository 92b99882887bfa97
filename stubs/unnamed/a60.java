// Stand-in for the ad service (not rebuilt here): an ad request and its builder, with nothing to set.
package unnamed;

public class a60 {

    public a60(a builder) {
    }

    public static class a {
    }
}
