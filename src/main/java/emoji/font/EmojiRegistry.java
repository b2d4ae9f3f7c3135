package emoji.font;

import emojifont.EmojiFontRepository;

/**
 * The process-wide emoji setup; get() is null until init has run.
 */
public final class EmojiRegistry {
    private static volatile EmojiRegistry instance;
    public final EmojiFontRepository repository;

    private EmojiRegistry(EmojiFontRepository repository) {
        this.repository = repository;
    }

    public static EmojiRegistry init(EmojiFontRepository repository) {
        synchronized (EmojiRegistry.class) {
            if (instance == null) {
                instance = new EmojiRegistry(repository);
            }
            return instance;
        }
    }

    public static EmojiRegistry get() {
        return instance;
    }
}
