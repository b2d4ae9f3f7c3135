package sessions

/** The sessions component, as the app registry hands it out. */
interface SessionComponent
