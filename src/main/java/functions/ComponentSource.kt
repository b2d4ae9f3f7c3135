package functions

import components.ComponentLookup

/** Makes a component from the components it depends on. */
interface ComponentSource {
    fun getComponents(q: ComponentLookup?): Any
}
