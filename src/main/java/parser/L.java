package parser;

/**
 * Reply of the dynamic-populate (array versions) call: the asset bundle of lists that
 * VersionControl saves.
 */
public class L extends app.model.AssetBundle {
}
