package registrars;

import apiclient.MessageBuilder;

import listeners.Listener30;
import listeners.Listener31;
import listeners.Listener32;
import listeners.Listener84;

/** Registers itself, as each of its listeners, with the remote service its builder talks to. */
public class ListenerRegistrar implements Listener30, Listener31, Listener32, Listener84 {
    public MessageBuilder builder;
}
