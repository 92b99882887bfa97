// Ad service stand-in (not rebuilt here): a request, with nothing to set.
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
