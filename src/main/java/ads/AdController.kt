/*
 * Holds one zzcjl reference that may be null, exposed read-only.
 */
package ads

import com.google.android.gms.internal.ads.zzcjl

class AdController(val adView: zzcjl?)
