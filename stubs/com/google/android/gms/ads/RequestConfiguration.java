// Stand-in for Google Mobile Ads com.google.android.gms.ads.RequestConfiguration: the global
// request settings (child-directed treatment tag), made by its Builder.
package com.google.android.gms.ads;

/**
 * Keeps only the child-directed treatment tag and has no getter for it, unlike the Mobile Ads
 * class, which holds more settings and has getTagForChildDirectedTreatment.
 */
public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    private final int tagForChildDirectedTreatment;

    private RequestConfiguration(int tagForChildDirectedTreatment) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }

    public static class Builder {
        private int tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;

        public Builder setTagForChildDirectedTreatment(int tag) {
            if (tag < TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED || tag > TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE) {
                throw new IllegalArgumentException("Invalid value passed to setTagForChildDirectedTreatment: " + tag);
            }
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tagForChildDirectedTreatment);
        }
    }
}
