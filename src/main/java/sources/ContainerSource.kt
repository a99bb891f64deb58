package sources

/** Where deserialized declarations come from, as reflect/loader's class description tells it. */
interface ContainerSource {
    fun resolveSourceFile()

    fun presentableText(): String
}
