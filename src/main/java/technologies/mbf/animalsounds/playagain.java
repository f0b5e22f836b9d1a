/*
 * A single-method callback, so a lambda can implement it.
 */
package technologies.mbf.animalsounds;

/**
 * Replays the current round's clip.
 */
public interface playagain {
    void startAgain();
}
