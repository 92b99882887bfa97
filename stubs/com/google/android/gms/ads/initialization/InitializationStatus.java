// Ad service stand-in (not rebuilt here): the status initialising reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
