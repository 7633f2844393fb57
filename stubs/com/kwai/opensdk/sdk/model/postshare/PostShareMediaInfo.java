// Stand-in for the Kwai open SDK's PostShareMediaInfo (com.kwai.opensdk.sdk.model.postshare): the
// files of a publish request. The SDK is not served here; see the README's list of stand-ins.
package com.kwai.opensdk.sdk.model.postshare;

import java.util.ArrayList;

public class PostShareMediaInfo {
    public ArrayList<String> mMultiMediaAssets;
}
