package unnamed

/**
 * Model-side handle that item view holders receive; sub-interfaces narrow the state type and add
 * their own callbacks. The state is null until the screen has loaded it.
 */
interface ItemListener {
    val state: ProductFilterState?
}
