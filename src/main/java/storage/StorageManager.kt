package storage

/** Makes the values the scopes compute once and keep. */
class StorageManager {
    // Computed on first use, at most once even when threads race for it
    fun <T> createLazyValue(compute: () -> T): () -> T {
        val value by lazy(LazyThreadSafetyMode.SYNCHRONIZED, compute)
        return { value }
    }
}
