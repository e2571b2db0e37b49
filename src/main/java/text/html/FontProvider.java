package text.html;

/**
 * Interface for font providers
 */
public interface FontProvider {
    /**
     * Return font family record for a given font family name
     * @param family font family name
     * @return font family record
     */
    FontFamily findFamily(String family);

    /**
     * Return family records without a name lookup, unlike findFamily.
     */
    FontFamily getDefaultFamily();

    FontFamily getBodyFamily();
}
