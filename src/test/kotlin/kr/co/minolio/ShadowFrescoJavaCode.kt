package kr.co.minolio

import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.core.NativeCodeSetup
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Fresco's pipeline keeps downloaded bytes in native memory chunks and resizes with its native
 * transcoder, from Android .so files (libimagepipeline.so, libnative-imagetranscoder.so) that a
 * device loads and Robolectric's JVM can't: the chunk class fails to initialise on the fetch
 * thread, and every image request that gets an answer stays unfinished. Under the host the
 * pipeline takes Fresco's own Java paths instead: heap buffers and the Java transcoder.
 * Registered in robolectric.properties (shadows).
 */
@Implements(ImagePipelineConfig::class)
class ShadowFrescoJavaMemory {
    @Implementation
    fun getMemoryChunkType(): Int = MemoryChunkType.BUFFER_MEMORY
}

@Implements(NativeCodeSetup::class)
class ShadowFrescoJavaCode {
    companion object {
        @JvmStatic
        @Implementation
        fun getUseNativeCode(): Boolean = false
    }
}
