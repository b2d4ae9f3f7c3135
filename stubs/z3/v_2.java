/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): the
 * player's own listener of its renderers and outputs; a is the player it belongs to.
 */
package z3;

public final class v_2 {
    public final ExoPlayerImpl a;

    public v_2(ExoPlayerImpl a) {
        this.a = a;
    }
}
