package unnamed

/**
 * Marks a screen whose view the fragment stack never hides. While one is stacked, the screens
 * right below the top also stay visible (FragmentStackManager2.doStackVisibleControl).
 */
interface KeepVisibleFragment
