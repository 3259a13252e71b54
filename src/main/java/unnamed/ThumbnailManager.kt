/*
 * Bundles several separate jobs behind four untyped fields, which each constructor fills for one
 * role and each method casts back. The jobs are building an HTTP request, dispatching queued calls
 * to a lazily created thread pool, unwrapping a secret key, loading emoji metadata into a lookup
 * node, computing per-dimension animation vectors, and keeping a document's PDF, thumbnail and
 * database row in step. Because a field holds a different type in each role, a method works only
 * on an instance built for its role; on any other instance it fails at the cast. The document
 * methods form one path: getPdfFile picks the file, replacePdf writes a new one, and
 * updateThumbnail re-renders the thumbnail and rewrites the row.
 */
package unnamed

import androidx.compose.ui.unit.Density
import com.tom_roush.pdfbox.cos.COSObject
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace
import kotlin.Throws
import android.graphics.Typeface
import android.net.Uri
import com.scanmate.app.core.database.DocumentEntity

import java.io.File
import java.io.InterruptedIOException
import java.lang.ref.SoftReference
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.PrivateKey
import java.security.ProviderException
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.RequestBody
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.operator.OperatorException

class ThumbnailManager : VectorAnimator, ObjectFactory {

    /**
     * Holds a different value in each role. For document work it is the DAO, for dispatch the
     * executor that promoteCalls creates, for request building the URL, for vector work the
     * animation set or decay calculator, for awaitIdle the lock, and for emoji loading the
     * metadata list.
     */
    var holder: Any? = null
    @JvmField
    var store: Any? = null
    var queue: Any? = null
    var provider: Any? = null

    /** The documents' DAO of the document repository. */
    val dao: DocumentDao get() = holder as DocumentDao


    /**
     * Fills all four slots in order; get() uses this constructor to assemble an instance from its
     * four sources.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?) {
        holder = o
        store = o1
        queue = o2
        provider = o3
    }

    /**
     * With 2, store holds ready calls and queue holds running calls, which promoteCalls moves
     * calls between. With 7, the request-builder defaults are an empty tag map, the method "GET"
     * and an empty header builder, which buildRequest later reads.
     */
    constructor(i: Int) {
        when (i) {
            2 -> {
                store = ArrayDeque<Any>()
                queue = ArrayDeque<Any>()
                provider = ArrayDeque<Any>()
            }
            7 -> {
                provider = LinkedHashMap<Any?, Any?>()
                store = "GET"
                queue = HeaderSetBuilder(0)
            }
            else -> {
                holder = HashMap<Any?, Any?>()
                store = HashMap<Any?, Any?>()
                queue = HashMap<Any?, Any?>()
                provider = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Puts the same CipherCache instance in both store and queue, so the two fields alias one
     * object.
     */
    constructor(privateKey: PrivateKey) {
        queue = CipherCache()
        store = queue
        provider = HashMap<Any?, Any?>()
        AlgorithmRegistry.known
        holder = privateKey
    }

    constructor(o: Any?) {
        holder = o
    }

    constructor(params: Density) {
        holder = DecayCalculator(params, 9)
    }

    /**
     * Each metadata entry gets two chars in store, enough for one supplementary codepoint as a
     * surrogate pair. Each entry is also registered in the MetadataNode held in queue.
     */
    constructor(typeface: Typeface, list: MetadataList) {
        provider = typeface
        holder = list
        queue = MetadataNode(1024)
        // Length of the vector stored in field 6 of the metadata table
        val a = list.fieldOffset(6)
        val length = if (a != 0) {
            // Vector fields are reached through a relative offset: the stored int is added to its
            // own position, and the first int at the resulting address is the vector's length.
            val i1 = a + list.position
            val i2 = (list.buffer as ByteBuffer).getInt(i1) + i1
            (list.buffer as ByteBuffer).getInt(i2)
        } else 0
        store = CharArray(length * 2)
        val a1 = list.fieldOffset(6)
        val count = if (a1 != 0) {
            val i2 = a1 + list.position
            val i3 = (list.buffer as ByteBuffer).getInt(i2) + i2
            (list.buffer as ByteBuffer).getInt(i3)
        } else 0
        for (i in 0 until count) {
            val entry = EmojiEntry(this, i)

            val item = entry.item()
            val a2 = item.fieldOffset(4)
            // Writes the entry's codepoint at index i * 2. For example, entry 3 writes at 6 and 7
            // when the codepoint needs a surrogate pair; a codepoint that fits one char writes
            // only index 6 and leaves 7 as zero.
            Character.toChars(
                    if (a2 != 0) (item.buffer as ByteBuffer).getInt(a2 + item.position) else 0,
                    store as CharArray,
                    i * 2
            )
            val item2 = entry.item()
            val a3 = item2.fieldOffset(16)
            val codepointCount = if (a3 != 0) {
                val i4 = a3 + item2.position
                val i5 = (item2.buffer as ByteBuffer).getInt(i4) + i4
                (item2.buffer as ByteBuffer).getInt(i5)
            } else 0
            // An entry with zero codepoints in field 16 would make the end index passed to put
            // negative, so it is rejected before the put.
            if (codepointCount <= 0) {
                Failures.requireFailed("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val node = queue as MetadataNode
            val item3 = entry.item()
            val a4 = item3.fieldOffset(16)
            val i3 = if (a4 != 0) {
                val i5 = a4 + item3.position
                val i6 = (item3.buffer as ByteBuffer).getInt(i5) + i5
                (item3.buffer as ByteBuffer).getInt(i6)
            } else 0
            // Registers the entry over codepoint indices 0 through count - 1; for a
            // three-codepoint sequence that is 0 to 2.
            node.put(entry, 0, i3 - 1)
        }
    }

    constructor()

    /**
     * Keeps the accepted method string in store, and buildRequest passes it on as the request's
     * method.
     */
    fun setMethod(method: String, body: RequestBody?) {
        if (method.isEmpty()) {
            Failures.requireFailed("method.isEmpty() == true")
        } else {
            if (method == "POST"
                    || method == "PUT"
                    || method == "PATCH"
                    || method == "PROPPATCH"
                    || method == "REPORT"
            ) {
                Failures.argumentFailed("method $method must have a request body.")
            } else {
                store = method
            }
        }
    }

    fun buildRequest(): RequestSpec? {
        val url = holder as HttpUrl?
        return url?.let {
            // The tags are copied into an unmodifiable map, so later changes to provider do not
            // reach a request that was already built; an empty tag map shares EmptyMaps.instance
            // instead.
            val tags = provider as LinkedHashMap<*, *>
            RequestSpec(
                    it,
                    store as String,
                    (queue as HeaderSetBuilder).build(),
                    null,
                    if (tags.isEmpty()) EmptyMaps.instance else Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(tags))
            )
        } ?: run {
            // A missing URL is reported through Failures.stateFailed, and buildRequest returns
            // null only if that call returns normally.
            Failures.stateFailed("url == null")
            null
        }
    }

    fun putHeader(s: String, s1: String) {
        val headers = queue as HeaderSetBuilder
        HeaderChecks.checkName(s)
        HeaderChecks.checkValue(s1, s)
        // Removing every value for the name before adding the new one leaves the header with
        // exactly one value.
        headers.removeAll(s)
        headers.add(s, s1)
    }

    fun setCacheControl(cachePolicy: CacheControl) {
        val s = cachePolicy.toString()
        // A policy whose text is empty removes the header instead of setting it to an empty value.
        if (s.isEmpty()) {
            (queue as HeaderSetBuilder).removeAll("Cache-Control")
        } else {
            putHeader("Cache-Control", s)
        }
    }

    fun getCachedCall(key: COSObject): PDColorSpace? {
        val reference = store as HashMap<*, *>

        // Yields null both when the key has no entry and when the softly referenced value has been
        // collected.
        val softReference = reference[key] as SoftReference<*>?
        return softReference?.get() as PDColorSpace?
    }

    fun promoteCalls() {
        val calls = ArrayList<QueuedCall>()
        synchronized(this) {
            val iterator = (store as ArrayDeque<*>).iterator()
            while (iterator.hasNext()) {
                val queued = iterator.next() as QueuedCall
                // Promotion stops once 64 calls are running. A call whose host already has 5
                // running calls stays in the ready deque and is skipped, so later calls for other
                // hosts can still be promoted.
                if ((queue as ArrayDeque<*>).size >= 64) {
                    break
                }
                if (queued.callsPerHost.get() < 5) {
                    iterator.remove()
                    queued.callsPerHost.incrementAndGet()
                    calls.add(queued)
                    (queue as ArrayDeque<Any?>).add(queued)
                }
            }
            synchronized(this) {
                (queue as ArrayDeque<*>).size
                (provider as ArrayDeque<*>).size
            }
        }
        // Calls are handed to the executor outside the lock, so a slow execute does not block
        // other threads from finishing or enqueueing calls.
        val size = calls.size
        for (i in 0 until size) {
            val queued = calls.get(i)
            val executor = synchronized(this) {
                if (this.holder == null) {
                    // Created on first use and kept in holder afterwards. It has no core threads,
                    // no thread limit and a SynchronousQueue, so each task gets an idle thread or
                    // a new one, and idle threads exit after 60 seconds.
                    this.holder = ThreadPoolExecutor(
                            0,
                            Int.MAX_VALUE,
                            60L,
                            TimeUnit.SECONDS,
                            SynchronousQueue<Runnable>(),
                            NamedThreadFactory(HttpUtil.clientName + " Dispatcher", false)
                    )
                }
                this.holder as ThreadPoolExecutor
            }
            val active = queued.call
            try {
                try {
                    executor.execute(queued)
                    // On success the call stays in the running deque; finished is skipped here, so
                    // it has to be called for this call later.
                    continue
                } catch (e: RejectedExecutionException) {
                    // A rejected call fails with an InterruptedIOException that keeps the
                    // rejection as its cause. Its result sink receives the failure only if the
                    // call was not canceled, and the call is then finished so that its slot is
                    // freed.
                    val e1 = InterruptedIOException("executor rejected")
                    e1.initCause(e)
                    active.fail(e1)
                    val callbackHolder = queued.callbackHolder
                    if (!active.canceled) {
                        (callbackHolder.sink as ResultSink).deliver(FailureResult(e1))
                    }
                }
            } catch (e: Throwable) {
                active.client.dispatcher.finished(queued)
                throw e
            }
            active.client.dispatcher.finished(queued)
        }
    }

    fun finished(call: QueuedCall) {
        // Lowers the host's running count first, so promoteCalls, which finishCall runs next, can
        // promote another call for the same host.
        call.callsPerHost.decrementAndGet()
        finishCall(queue as ArrayDeque<Any?>, call)
    }

    fun finishCall(deque: ArrayDeque<Any?>, o: Any?) {
        synchronized(this) {
            // Removing a call that is not in the deque is a broken invariant, so it throws instead
            // of being ignored.
            if (!deque.remove(o)) throw AssertionError("Call wasn't in-flight!")
        }
        // Runs after the lock is released and refills the slot this call freed.
        promoteCalls()
    }

    /**
     * UNWRAP_MODE is tried first and any failure there is ignored. Failures in the DECRYPT_MODE
     * fallback are reported as OperatorException.
     */
    @Throws(OperatorException::class)
    fun unwrapKey(n: AlgorithmIdentifier, bs: ByteArray): ResultBox {
        // Here provider must hold the private key, holder the wrapping algorithm, store the cipher
        // factory and queue the map passed to createCipher.
        val privateKey = provider as PrivateKey
        val params = holder as AlgorithmIdentifier
        val factory = store as CipherFactory

        try {
            val cipher = factory.createCipher(params.spec, queue as HashMap<*, *>)
            val parameters = factory.parametersFor(params)
            var key: Key? = null
            try {
                if (parameters != null) {
                    cipher.init(Cipher.UNWRAP_MODE, privateKey, parameters)
                } else {
                    cipher.init(Cipher.UNWRAP_MODE, privateKey)
                }
                key = cipher.unwrap(bs, CipherFactory.keyAlgorithm(n.spec), Cipher.SECRET_KEY)
            } catch (unused: GeneralSecurityException) {
            } catch (unused2: IllegalStateException) {
            } catch (unused3: UnsupportedOperationException) {
            } catch (unused4: ProviderException) {
            }
            // Falls back to decrypting the wrapped bytes when unwrapping is not supported
            if (key == null) {
                if (parameters != null) {
                    cipher.init(Cipher.DECRYPT_MODE, privateKey, parameters)
                } else {
                    cipher.init(Cipher.DECRYPT_MODE, privateKey)
                }
                val decrypted = cipher.doFinal(bs)
                key = SecretKeySpec(decrypted, n.spec.algorithm)
            }
            // The caller receives the key's encoded bytes, or the Key object itself when the key
            // has no encoding.
            val encodedKey = key.encoded
            val result = ResultBox(21, false)

            result.value = encodedKey ?: key
            return result
        } catch (e: InvalidKeyException) {
            throw OperatorException("key invalid: ${e.message}", e)
        } catch (e2: IllegalBlockSizeException) {
            throw OperatorException("illegal blocksize: ${e2.message}", e2)
        } catch (e3: BadPaddingException) {
            throw OperatorException("bad padding: ${e3.message}", e3)
        } catch (CreateDocumentContract: InvalidAlgorithmParameterException) {
            throw OperatorException("invalid algorithm parameters: ${CreateDocumentContract.message}", CreateDocumentContract)
        }
    }

    /**
     * Each call resolves all four sources again and returns a new instance built from their
     * results.
     */
    override fun get(): Any {
        return ThumbnailManager(
                (holder as InstanceSource).get() as Executor,
                (store as InstanceSource).get() as Component,
                (queue as ScopedSource).get() as ScopedSource,
                (provider as InstanceSource).get() as Component
        )
    }

    suspend fun generateThumbnail(documentId: String, pdf: File, title: String): String {
        // The thumbnail goes into the document's own directory under the fixed name thumb.jpg.
        val thumbnail = File((store as FileHolder).documentDir(documentId), "thumb.jpg")
        PdfThumbnails.render(pdf, thumbnail)

        // One timestamp is used for both createdAt and updatedAt, so a new row starts with the two
        // equal.
        val longValue = ((provider as TimeProvider).now() as Number).toLong()

        val dao = holder as DocumentDao
        val s1 = TextUtil.trimmed(title).toString()

        // A title that is blank after trimming becomes "PDF", and any title is then cut to 120
        // characters; for example, "   " is stored as "PDF".
        val name = if (TextUtil.isBlankText(s1)) {
            "PDF"
        } else {
            s1
        }
        val s2 = TextUtil.takeFirst(120, name)

        val pageCount = PdfThumbnails.pageCount(pdf)

        val length = pdf.length()

        val pdfPath = pdf.path

        val thumbnailPath = thumbnail.path

        val entry = DocumentEntity(id = documentId, title = s2, createdAt = longValue, updatedAt = longValue, pageCount = pageCount, sizeBytes = length, sourcePdfPath = pdfPath, thumbPath = thumbnailPath)
        val database = dao.database
        DatabaseCalls.runQuery(DocumentWrite(dao, entry, 0), database, false, true)
        return documentId
    }

    fun getPdfFile(s: String): File {
        val dirs = (store as FileHolder)
        // Prefers current.pdf when it exists; otherwise it returns source.pdf without checking
        // that this file exists.
        return File(dirs.documentDir(s), "current.pdf").takeIf { it.exists() }
                ?: File(dirs.documentDir(s), "source.pdf")
    }

    suspend fun fetchUri(s: String, uri: Uri): Any? {
        return ContextSwitch.runIn(queue as CoroutineContext, EditorSaveTask(this, s, uri, null, 3))
    }

    suspend fun decodeThumbnail(file: File, s: String): Any? {
        return ContextSwitch.runIn(queue as CoroutineContext, FileTaskBlock(this, file, s, null, 29))
    }

    suspend fun updateThumbnail(documentId: String): Any? {
        val timeProvider = provider as TimeProvider
        val dao = holder as DocumentDao

        val file = getPdfFile(documentId)

        // A document with no row returns Unit without rendering anything.
        val meta = dao.find(documentId) as DocumentEntity? ?: return Unit
        // The timestamp in the file name gives each render a new path, so the new thumbnail never
        // overwrites the file recorded in the row.
        val newThumbnail = File((store as FileHolder).documentDir(documentId), "thumb_" + timeProvider.now() + ".jpg")
        PdfThumbnails.render(file, newThumbnail)
        meta.thumbPath?.let {
            // The old thumbnail is deleted only after the new one has been rendered, so a failed
            // render leaves the old one in place.
            File(it).delete()
        }
        // Copying the existing row keeps its id, title and createdAt; updatedAt comes from a
        // second call to now().
        dao.update(
                meta.copy(
                        updatedAt = (timeProvider.now() as Number).toLong(),
                        pageCount = PdfThumbnails.pageCount(file),
                        sizeBytes = file.length(),
                        thumbPath = newThumbnail.path
                )
        )
        return Unit
    }

    override fun getDuration(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        var duration = 0L
        // The longest duration over all dimensions wins; a zero-size vector gives 0.
        val iterator = IntRanges.until(0, initialValue.size()).iterator()
        while (iterator.hasMore) {
            val nextInt = iterator.nextInt()
            duration = Math.max(
                    duration,
                    (holder as AnimationSet).get(nextInt).durationNanos(
                            initialValue.get(nextInt),
                            targetValue.get(nextInt),
                            initialVelocity.get(nextInt)
                    )
            )
        }
        return duration
    }

    override fun updateVelocity(playTime: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {

        // The output vector is created on the first call and then reused, so every call returns
        // and overwrites the same instance. A caller that keeps a result has to copy it.
        if (queue == null) {
            queue = initialVelocity.newVector()
        }

        // The loop length comes from the cached vector, not from the arguments.
        val size = (queue as AnimVector).size()

        var i = 0
        while (i < size) {
            (queue as AnimVector).set(i, (holder as AnimationSet).get(i).velocityAt(playTime, initialValue.get(i),
                    targetValue.get(i), initialVelocity.get(i)))
            i++
        }

        return queue as AnimVector
    }

    override fun updateValue(playTime: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {

        // Same reuse as updateVelocity, but the cached vector is kept in store.
        if (store == null) {
            store = initialValue.newVector()
        }

        val size = (store as AnimVector).size()

        var i = 0
        while (i < size) {
            (store as AnimVector).set(i, (holder as AnimationSet).get(i).valueAt(playTime,
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i)))
            i++
        }

        return store as AnimVector
    }

    fun updateVelocityWithDuration(playTime: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {

        if (queue == null) {
            queue = initialValue.newVector()
        }

        val size = (queue as AnimVector).size()

        var i = 0
        while (i < size) {
            val calculator = holder as DecayCalculator
            val velocity = initialVelocity.get(i)
            // Play time arrives in nanoseconds and is converted to whole milliseconds to match the
            // spline's duration. For example, 250,000,000 ns over a 500 ms fling samples the curve
            // at 0.5.
            val millis = playTime / 1000000L
            val info = (calculator.spline as FlingSpline).infoFor(velocity)
            val duration = info.duration
            // A zero-duration fling samples the curve at its end, 1.0.
            val b1 = SplineCurve.sample(if (duration > 0L) millis.toFloat() / duration else 1.0f).velocity
            (queue as AnimVector).set(i, Math.signum(info.initialVelocity) * b1 * info.distance / duration * 1000.0f)
            i++
        }

        return queue as AnimVector
    }

    override fun updateEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {

        // Same reuse pattern, with the cached vector kept in provider.
        if (provider == null) {
            provider = initialVelocity.newVector()
        }

        val size = (provider as AnimVector).size()

        var i = 0
        while (i < size) {
            (provider as AnimVector).set(i, (holder as AnimationSet).get(i).endVelocity(initialValue.get(i), targetValue.get(i),
                    initialVelocity.get(i)))
            i++
        }

        return provider as AnimVector
    }

    suspend fun awaitIdle(): Any? {
        // Returns at once, without taking the lock, once the signal is complete.
        if ((store as CompletionSignal).isCompleted()) {
            return Unit
        }
        val lock = holder as SuspendLockImpl
        lock.acquire()
        try {
            // Checked again under the lock, so only the first caller to get the lock refreshes. If
            // refreshJobs throws, the signal stays incomplete and a later caller tries again.
            if (!(store as CompletionSignal).isCompleted()) {
                refreshJobs()
                (store as CompletionSignal).complete(Unit)
            }
        } finally {
            // Released in finally, so a failed refresh does not leave the lock held.
            lock.release(null)
        }
        return Unit
    }

    suspend fun refreshJobs(): Any? {
        val syncStore = provider as SyncStore
        val jobs = queue as List<*>?
        val state = if (jobs != null && !jobs.isEmpty()) {
            syncStore.runner().run(TaskSyncContinuation(syncStore, this, null)) as SyncState
        } else {
            SyncStore.loadState(syncStore, false) as SyncState
        }
        (provider as SyncStore).state.update(state)
        return Unit
    }

    suspend fun replacePdf(documentId: String, writer: (File, File) -> Any?): Any? {

        val file = (store as FileHolder).documentDir(documentId)
        val file3 = File(file, "current.tmp")


        // The writer receives the current PDF as input and the temporary file as output.
        writer.invoke(getPdfFile(documentId), file3)

        // A missing or empty temporary file has length 0 and is treated as a failed write.
        return if (file3.length() > 0) {
            val file4 = File(file, "current.pdf")
            // current.pdf is deleted before the rename. If the rename then fails, getPdfFile falls
            // back to source.pdf.
            file4.delete()
            if (file3.renameTo(file4)) {
                // The thumbnail and the row are refreshed only after the new PDF is in place.
                updateThumbnail(documentId)
                Unit
            } else {
                Failures.stateFailed("Could not replace the PDF")
                null
            }
        } else {
            Failures.stateFailed("Writing the PDF failed")
            null
        }
    }

    /** DataStore's init tasks as its init step reads them: they are kept in [queue]. */
    var state: Any?
        get() = queue
        set(value) {
            // Shares the field that refreshJobs reads as its job list, so setting this changes
            // which path refreshJobs takes.
            queue = value
        }
}
