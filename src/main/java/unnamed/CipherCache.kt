package unnamed

/** BouncyCastle's EnvelopedDataHelper (package-private there), which a key-transport recipient keeps. */
class CipherCache
