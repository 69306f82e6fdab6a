package unnamed

/**
 * The kind of a brand/special store screen, and of the menu bar its header shows.
 *
 * Store kinds: [Brand] (brand store), [Official] (official mall store: its sub pages show the GNB),
 * [Exclusive] (blossom store: its sub pages colour the system bar from the header), [Default]
 * (blossom store main), [Family] and [Special] (special store).
 * Menu bar kinds, set on header data: [CenterLogo] (centred logo, cart only), [SearchWithShare]
 * (search, like and share) and [SearchWithCart] (search, like and cart).
 */
sealed class StoreType {
    class Brand : StoreType()
    class Default : StoreType()
    class Family : StoreType()
    class Special : StoreType()
    class Official : StoreType()
    class Exclusive : StoreType()
    class CenterLogo : StoreType()
    class SearchWithShare : StoreType()
    class SearchWithCart : StoreType()
}
