package handles

import elements.ContextElement

/** A context element that is a handle on running work. */
interface ElementHandle : ContextElement
