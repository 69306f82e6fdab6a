package unnamed

/**
 * One tab of the admin menu category list: key is the MenuGroup key that menu items carry as
 * their group key, name is the label shown in the list.
 */
data class Category(
    val key: String,
    val name: String
)
