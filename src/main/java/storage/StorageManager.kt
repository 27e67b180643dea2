package storage

/** Keeps what the scopes compute; the scopes here read none of its members yet. */
class StorageManager
