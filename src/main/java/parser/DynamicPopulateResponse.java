package parser;

/**
 * Reply of the dynamic-populate (array versions) call: the asset bundle of lists that
 * VersionControl saves.
 */
public class DynamicPopulateResponse extends app.model.AssetBundle {
}
