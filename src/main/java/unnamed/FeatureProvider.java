package unnamed;

/**
 * Supplies, through one method, the OptionalFeature array an implementation offers.
 */
public interface FeatureProvider {
    OptionalFeature[] getOptionalFeatures();
}
