package control;

/** A channel to a server: makes a call of a method with the given options. */
public interface ControlSession {
    Object bind(ControlContext method, ControlCallback options);
}
