/*
 * Watches USB YubiKeys through the DeviceMonitor, opens a PIV session when permission allows, and
 * uses that session to sign a server challenge into a CMS SignedData blob. Listener callbacks and
 * signData only put messages on a blocking queue. A coroutine loop on Dispatchers.IO, started by
 * start or startEventLoop, takes each message, runs the signing for sign requests, and then
 * publishes the outcome through LiveData. Monitoring begins in the constructor, so key events that
 * arrive before the loop starts wait in the queue. parseChallenge must succeed before signData so
 * that the stored challenge and requestId belong to the current request, and signData throws
 * unless a PIV session is open.
 */
package app.auth2

import android.util.Base64
import android.util.Log
import app.auth2.YubikeyViewModel.Message2.PermissionMessage
import app.auth2.YubikeyViewModel.Message2.SessionMessage
import app.auth2.YubikeyViewModel.Message2.SignMessage
import app.diag.DebugLog
import app.transport.DeviceMonitor
import app.transport.UsbSessionListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import com.yubico.yubikit.android.transport.usb.UsbConfiguration
import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice
import com.yubico.yubikit.core.application.ApplicationNotAvailableException
import com.yubico.yubikit.core.application.BadResponseException
import com.yubico.yubikit.core.smartcard.ApduException
import com.yubico.yubikit.core.smartcard.SmartCardConnection
import com.yubico.yubikit.piv.InvalidPinException
import com.yubico.yubikit.piv.KeyType
import com.yubico.yubikit.piv.PivSession
import com.yubico.yubikit.piv.Slot
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cms.CMSProcessableByteArray
import org.bouncycastle.cms.CMSSignedDataGenerator
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder
import org.bouncycastle.operator.ContentSigner
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder
import org.bouncycastle.util.CollectionStore
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.Signature
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.util.concurrent.LinkedBlockingQueue

/**
 * Takes the DeviceMonitor through ViewModelFactory, because the default ViewModel factory cannot
 * supply a constructor argument.
 */
class YubikeyViewModel(private val yubikitManager: DeviceMonitor) : ViewModel() {

    /**
     * The messages that travel through messageQueue. Their fields are mutable because
     * performSigning fills in the signature or error of a SignMessage in place before
     * handleMessage reads it.
     */
    sealed class Message2 {
        sealed class AbstractMessage : Message2()

        /**
         * handleMessage tests isReceived, then isRemoved, then isErrored, so only the first flag
         * that is set takes effect, and a message with none set publishes nothing.
         */
        class SessionMessage(
            var isOpened: Boolean = false,
            var isReceived: Boolean = false,
            var isRemoved: Boolean = false,
            var isErrored: Boolean = false,
            var session: UsbYubiKeyDevice? = null,
            var error: Throwable? = null,
        ) : Message2()

        /**
         * signData puts the PIN in requestId, and performSigning hands that field to PivSigner as
         * its PIN.
         */
        class SignMessage(
            var requestId: String? = null,
            var slot: Slot? = null,
            var challenge: ByteArray? = null,
            var signature: ByteArray? = null,
            var error: Throwable? = null,
        ) : Message2()

        /**
         * isGranted stays false when opening the PIV connection fails after permission was given.
         * In that case session is also left null, so handleMessage posts no PermissionResult.
         */
        class PermissionMessage(
            var isGranted: Boolean = false,
            var session: UsbYubiKeyDevice? = null,
        ) : Message2()
    }

    // Flow is
    // 1. Usb device is connected
    // 2. Open session
    // 3. "on permission received" -> set PivSession
    // 4. User enters PIN
    // 5. Sign data
    companion object {
        private val messageClassName = Message2.AbstractMessage::class.java.simpleName
        private val signClassName = Message2.SignMessage::class.java.simpleName
        private val permissionClassName = Message2.PermissionMessage::class.java.simpleName
        private val stateClassName = Message2.SessionMessage::class.java.simpleName
    }

    /**
     * Only read, in log lines; nothing in this class changes it.
     */
    private var sequence = 0
    private var subject: String = ""
    private var pin: String = ""
    private var currentSession: UsbYubiKeyDevice? = null
    private var pivSession: PivSession? = null
    private var serial: String = ""
    private var ready: Boolean = true
    private var lastError: Throwable? = null
    private var requestId: String = ""
    private var issuer: String = ""
    /**
     * Unbounded, so put never blocks the USB callbacks. Messages stay here until the event loop
     * takes them, even across restart.
     */
    private val messageQueue = LinkedBlockingQueue<Message2>()
    private var eventLoopJob: Job? = null
    /**
     * Replaced by parseChallenge with the UTF-8 bytes of a small JSON document; signData sends
     * whatever is here at the time of the call.
     */
    private var challenge: ByteArray = ByteArray(1)

    /**
     * The IO-thread loop updates these with postValue, so several quick posts may reach observers
     * as only the last value.
     */
    private val signedData = MutableLiveData<SignResult>()
    val signedDatas : LiveData<SignResult> get() = signedData

    private val errorMessage = MutableLiveData<String>()
    val errors : LiveData<String> get() = errorMessage

    private val sessionData = MutableLiveData<SessionReceivedResult>()
    val sessionDatas : LiveData<SessionReceivedResult> get() = sessionData

    private val sessionRequest = MutableLiveData<UsbYubiKeyDevice>()
    val sessionRequests : LiveData<UsbYubiKeyDevice> get() = sessionRequest

    private val errorText = MutableLiveData<String>()
    val errorTexts : LiveData<String> get() = errorText

    private val permissionRequest = MutableLiveData<PermissionResult>()
    val permissionRequests : LiveData<PermissionResult> get() = permissionRequest

    private val busy = MutableLiveData<Unit>()

    // The insert-key screen (YubiKeyUsbFragment) follows the key through these.
    private val attachedDevice = MutableLiveData<UsbYubiKeyDevice>()
    /**
     * Set from the USB device's serial number, and only when a session opened with permission.
     */
    private val serialText = MutableLiveData<String>()

    /** A key was attached; the app may not talk to it yet. */
    val deviceConnected: LiveData<UsbYubiKeyDevice> get() = attachedDevice

    /** The attached key's session: success when the app may use it for signing. */
    val authResult: LiveData<SessionReceivedResult> get() = sessionData

    /** The answer to the USB permission request for the attached key. */
    val permissionResult: LiveData<PermissionResult> get() = permissionRequest

    /** The serial number of the key whose session opened. */
    val serialNumber: LiveData<String> get() = serialText

    /** Starts handling the key events. */
    fun start() = startEventLoop()

    /** Looks for a key again, from a fresh session. */
    fun retry() = restart()

    /** The user gave up: stops watching for keys and closes the open session. */
    fun cancel() {
        // Closes the PIV connection before monitoring stops, and nulls it even if close fails.
        closePivSession()
        yubikitManager.stopMonitoring()
    }

    fun markReady() {
        ready = true
    }

    /**
     * Same teardown as cancel, in the opposite order, run when the owner of the ViewModel goes
     * away.
     */
    override fun onCleared() {
        yubikitManager.stopMonitoring()
        closePivSession()

        super.onCleared()
    }

    val isReady: Boolean
        get() = ready

    /**
     * An IOException from close is swallowed, and the finally still clears pivSession, so later
     * calls see no session either way.
     */
    private fun closePivSession() {
        try {
            pivSession?.close()
        } catch (e: IOException) {
            // don't care
        } finally {
            pivSession = null
        }
    }

    /**
     * Receives the usb session events and forwards them to the message queue.
     */

    private val sessionListener = object : UsbSessionListener {
        // When permission is already held, a PIV session is opened at once; otherwise the device
        // is only reported so the UI can ask for permission.
        override fun onSessionReceived(session: UsbYubiKeyDevice, permission: Boolean) {
            currentSession = session
            lastError = null
            val msg = SessionMessage()
            if (permission) {
                // Releases any earlier connection before a new one replaces it.
                closePivSession()
                try {
                    // Opening the connection and starting the PIV application can fail with any of
                    // the three caught exceptions. Each one goes to handleSessionError, which
                    // queues its own errored message.
                    pivSession = PivSession(currentSession!!.openConnection(SmartCardConnection::class.java))
                    msg.isReceived = true
                    msg.session = currentSession
                    msg.isOpened = true
                } catch (e: IOException) {
                    Log.w("YubikeyViewModel", "Error communicating with YubiKey PivApplication", e)
                    handleSessionError(currentSession, e)
                } catch (e: ApduException) {
                    Log.w("YubikeyViewModel", "Error communicating with YubiKey PivApplication", e)
                    handleSessionError(currentSession, e)
                } catch (e: ApplicationNotAvailableException) {
                    Log.w("YubikeyViewModel", "Error communicating with YubiKey PivApplication", e)
                    handleSessionError(currentSession, e)
                }
            } else {
                // Reported as received but not opened; handleMessage then posts
                // SessionReceivedResult with false and does not read the serial.
                msg.isReceived = true
                msg.session = currentSession
                msg.isOpened = false
            }
            // The message is queued even after a failed open. With no flag set, it is ignored by
            // handleMessage.
            try {
                Log.d("YubikeyViewModel", "posting sessionReceived to the executor queue $sequence")
                messageQueue.put(msg)
                Log.i("YubikeyViewModel", "Usb Session started/received")
            } catch (e: InterruptedException) {
                Log.e("YubikeyViewModel", "Can't send session started message", e)
            }
        }

        // Has the same open-on-grant logic as onSessionReceived, but reports the outcome as a
        // PermissionMessage.
        override fun onRequestPermissionsResult(session: UsbYubiKeyDevice, permission: Boolean) {
            // this will be called when we already got permission
            val d = PermissionMessage()
            if (permission) {
                try {
                    closePivSession()
                    pivSession = PivSession(session.openConnection(SmartCardConnection::class.java))
                    d.isGranted = true
                    d.session = session

                } catch (e: IOException) {
                    Log.w("YubikeyViewModel", "Error communicating with YubiKey PivApplication", e)
                    handleSessionError(session, e)
                } catch (e: ApduException) {
                    Log.w("YubikeyViewModel", "Error communicating with YubiKey PivApplication", e)
                    handleSessionError(session, e)
                } catch (e: ApplicationNotAvailableException) {
                    Log.w("YubikeyViewModel", "Error communicating with YubiKey PivApplication", e)
                    handleSessionError(session, e)
                }
            } else {
                d.isGranted = false
                d.session = session
            }
            try {
                Log.d(
                    "YubikeyViewModel",
                    "posting sessionReceived to the executor queue $sequence"
                )
                messageQueue.put(d)
                Log.i("YubikeyViewModel", "Usb Permission message: ${d.isGranted}")
            } catch (e: InterruptedException) {
                Log.e("YubikeyViewModel", "Can't send perm message", e)
            }
        }

        // Drops both the device and the PIV connection before telling the loop, so a later
        // signData fails fast instead of using a stale session.
        override fun onSessionRemoved(session: UsbYubiKeyDevice) {
            currentSession = null
            closePivSession()
            val msg = SessionMessage()
            msg.session = session
            msg.isRemoved = true

            try {
                Log.d("YubikeyViewModel", "posting sessionRemoved to the executor queue $sequence")
                messageQueue.put(msg)
            } catch (e: InterruptedException) {
                Log.e("YubikeyViewModel", "Can't send session removed message", e)
            }
            Log.i("YubikeyViewModel", "Usb Session ended/removed")
        }
    }

    /**
     * sessionListener and messageQueue are declared above this block, so both are already
     * initialized when monitoring starts and the first callback arrives.
     */
    init {
        yubikitManager.startMonitoring(UsbConfiguration(), sessionListener)
    }

    /**
     * The ContentSigner that the CMS generator calls to sign with a key held in a PIV slot.
     * Constructing it reads the slot's certificate, so an empty slot or a card error surfaces from
     * the constructor.
     */
    private inner class PivSigner @Throws(IOException::class, ApduException::class, BadResponseException::class) constructor(
        private val slot: Slot,
        private val pin: String
    ) : ContentSigner {


        /**
         * Read once per signer from pivSession; it is null when no session is open.
         */
        val certificate: X509Certificate? = pivSession?.getCertificate(slot)
        /**
         * The slot key's type comes from the certificate's public key, and it drives the name
         * below. For example, if sigAlgName is SHA256withRSA but the key is ECCP256, the name
         * becomes SHA256withECDSA.
         */
        private val algorithm: KeyType = resolveAlgorithm(certificate)
        // The certificate's digest with the slot key's own algorithm: the CA that signed the
        // certificate may use another key type.
        private val signatureAlgName = certificate?.sigAlgName.toString()
            .replace(Regex("with.*", RegexOption.IGNORE_CASE), "with" + if (algorithm.params.algorithm == KeyType.Algorithm.EC) "ECDSA" else "RSA")
        /**
         * Set by getOutputStream, which the CMS generator calls before getSignature. The generator
         * writes the bytes to be signed into it.
         */
        private var buffer: ByteArrayOutputStream? = null

        /**
         * Each call starts an empty buffer, so only what was written since the last call is
         * signed.
         */
        override fun getOutputStream(): OutputStream {
            buffer = ByteArrayOutputStream()
            return buffer!!
        }

        /**
         * ContentSigner cannot throw checked exceptions, so every failure here is rethrown as a
         * RuntimeException carrying the original cause.
         */
        override fun getSignature(): ByteArray {
            var signature: ByteArray? = null
            // Fails with a NullPointerException if getOutputStream was never called.
            val data = buffer!!.toByteArray()
            try {
                // Verify the PIN to enable signing.
                try {
                    // The PIN is verified before every signature, and a wrong PIN stops signing
                    // with an "Authentication failed" message.
                    pivSession?.verifyPin(pin.toCharArray())
                } catch (e: InvalidPinException) {
                    DebugLog.error("YubikeyViewModel", e, "Authentication failed")
                    throw RuntimeException("Authentication failed: " + e.localizedMessage, e)
                }

                // Perform the signature.
                signature = pivSession?.sign(slot, algorithm, data, Signature.getInstance(signatureAlgName))
                DebugLog.debug(
                    "YubikeyViewModel", "Signature length is %d", signature?.size
                )
            } catch (e: Exception) {
                throw RuntimeException(e.message, e)
            } finally {
                // Clears the buffer whether or not signing worked, so the next round starts empty.
                buffer!!.reset()
            }
            return signature!!
        }

        /**
         * Maps the same algorithm name used for signing to the identifier recorded in the
         * SignerInfo, so the two always agree.
         */
        override fun getAlgorithmIdentifier(): AlgorithmIdentifier {
            val sig = DefaultSignatureAlgorithmIdentifierFinder().find(signatureAlgName)
            // the digest lookup result is not used
            DefaultDigestAlgorithmIdentifierFinder().find(sig)
            return sig!!
        }
    }

    /**
     * Falls back to RSA2048 when there is no certificate, when the key is neither RSA nor EC, or
     * when its size is not recognized; each unrecognized size is only logged.
     */
    private fun resolveAlgorithm(cert: X509Certificate?): KeyType {
        var algorithm = KeyType.RSA2048
        val key = cert?.publicKey
        if (key is RSAPublicKey) {
            // Uses the RSA modulus size, so a 2048-bit modulus maps to RSA2048.
            when (key.modulus.bitLength()) {
                1024 -> algorithm = KeyType.RSA1024
                2048 -> algorithm = KeyType.RSA2048
                else -> Log.w("YubikeyViewModel", "Can't determine length of the EC key")
            }
        } else if (key is ECPublicKey) {
            val params = key.params
            if (params != null) {
                // Uses the bit length of the curve order, so P-256 maps to ECCP256 and P-384 to
                // ECCP384.
                when (params.order.bitLength()) {
                    256 -> algorithm = KeyType.ECCP256
                    384 -> algorithm = KeyType.ECCP384
                    else -> Log.w("YubikeyViewModel", "Can't determine length of the EC key")
                }
            } else {
                Log.w("YubikeyViewModel", "Can't determine length of the EC key")
            }
        }
        return algorithm
    }

    /**
     * Logs the length and a sum of the signed byte values instead of the bytes themselves. For
     * example, bytes 0x01 and 0xFF sum to 1 + (-1) = 0.
     */
    private fun logSignature(signature: ByteArray?) {
        var sum = 0
        if (signature != null) {
            for (b in signature) {
                sum += b.toInt()
            }
        }
        DebugLog.debug("YubikeyViewModel", "Signed Blob: len=%d, sum=%d", signature?.size, sum)
    }

    /**
     * Runs on the event loop thread and builds a CMS SignedData over the message's challenge. The
     * result or the error is left on the message for handleMessage to publish.
     */
    private fun performSigning(signMessage: SignMessage) {
            try {
                // A signer is built only when both the slot and the PIN-carrying requestId are
                // present.
                val signer = if (signMessage.slot != null && signMessage.requestId != null) {
                    PivSigner(signMessage.slot!!, signMessage.requestId!!)
                } else {
                    null
                }
                val certificate = signer?.certificate?.encoded
                // The slot's own certificate is both the signer identifier and the one certificate
                // placed in the SignedData.
                val holder = X509CertificateHolder(certificate)
                val holderList: MutableList<X509CertificateHolder> = ArrayList()
                holderList.add(holder)
                val chain = CollectionStore(holderList)
                val gen = CMSSignedDataGenerator()

                // Supplies the digest calculators that the SignerInfo builder needs to hash the
                // content for the signed attributes.
                val contentSigner = JcaDigestCalculatorProviderBuilder().build()
                gen.addSignerInfoGenerator(JcaSignerInfoGeneratorBuilder(contentSigner).build(signer, holder))
                gen.addCertificates(chain)
                DebugLog.debug(
                    "YubikeyViewModel", "original data challenge is %d bytes", signMessage.challenge?.size
                )
                // true keeps the challenge inside the SignedData, so the receiver gets the content
                // together with the signature.
                val signedGen = gen.generate(CMSProcessableByteArray(signMessage.challenge), true)
                signMessage.signature = signedGen.encoded
                logSignature(signMessage.signature)
                signMessage.error = null
            } catch (e: ApduException) {
                // An ApduException reaching here comes from the certificate read in the PivSigner
                // constructor, since getSignature wraps its own failures. Status word 0x6A82 is
                // reported as an empty signature slot.
                if (e.sw.toInt() == 0x6A82) {
                    signMessage.error = Exception("Digital Signatature (9c) slot is empty", e)
                } else {
                    signMessage.error = e
                }
                signMessage.signature = null
            } catch (e: Exception) {
                signMessage.signature = null
                signMessage.error = e
            }

    }

    /**
     * Turns a processed message into LiveData posts. For SignMessage this runs after
     * performSigning, so signature or error is already set.
     */
    private fun handleMessage(msg: Message2) {
        Log.d("YubikeyViewModel", "update msg class: ${msg::class.java.simpleName}$sequence")
        when (msg) {
            is SignMessage -> {
                msg.signature?.let {
                    DebugLog.debug("YubikeyViewModel", "got signed data!")
                    // The result is tagged with the requestId kept from parseChallenge, not with
                    // the message's requestId field.
                    signedData.postValue(SignResult(it, requestId))
                }
                msg.error?.let {
                    errorMessage.postValue(it.localizedMessage)
                }
            }
            is PermissionMessage -> {
                busy.postValue(Unit)
                msg.session?.let {
                    permissionRequest.postValue(PermissionResult(it, msg.isGranted))
                }
            }
            is SessionMessage -> {
                // A received device is always published, but the serial is read and published only
                // when the session opened.
                if (msg.isReceived) {
                    msg.session?.let {
                        attachedDevice.postValue(it)
                        sessionData.postValue(SessionReceivedResult(it, msg.isOpened))
                        if (msg.isOpened) {
                            it.usbDevice.serialNumber?.let { number ->
                                serial = number
                                serialText.postValue(number)
                            }
                        }
                    }
                    if (msg.isOpened) {
                        busy.postValue(Unit)
                    }
                } else if (msg.isRemoved) {
                    // On removal, the removed device is posted to sessionRequests.
                    busy.postValue(Unit)
                    msg.session?.let {
                        sessionRequest.postValue(it)
                    }
                } else if (msg.isErrored) {
                    // An error with no localized message posts nothing to errorTexts.
                    busy.postValue(Unit)
                    msg.error?.let {
                            it.localizedMessage?.let {
                                errorText.postValue(it)
                            }
                    }
                }
            }
        }
    }

    /**
     * Called from the listener when opening a PIV connection fails. It clears the device and
     * connection first so no later signing uses them, then queues an errored SessionMessage.
     */
    fun handleSessionError(session: UsbYubiKeyDevice?, throwable: Throwable) {
        currentSession = null
        closePivSession()

        val msg = SessionMessage()
        msg.isErrored = true
        msg.session = session
        msg.error = throwable
        try {
            Log.d("YubikeyViewModel", "posting sessionError to the executor queue $sequence")
            messageQueue.put(msg)
        } catch (e: InterruptedException) {
            Log.e("YubikeyViewModel", "Can't send session error state", e)
        }
        Log.w("YubikeyViewModel", "Usb Session error: ${throwable.message}")
    }

    /**
     * Each call launches a new loop and keeps only the newest job in eventLoopJob.
     */
    fun startEventLoop() {
        eventLoopJob = viewModelScope.launch {
            // take blocks, so the loop runs on the IO dispatcher and not on the main thread.
            withContext(Dispatchers.IO) {
                while (true) {
                    try {
                        Log.d("YubikeyViewModel", "taking from the queue $sequence")
                        // runInterruptible lets cancelling the job interrupt the blocked take. The
                        // resulting CancellationException is an Exception, so the generic catch
                        // below ends the loop.
                        val msg = runInterruptible { messageQueue.take() }
                        // Only sign requests need work before publishing; the other message kinds
                        // go straight to handleMessage.
                        when (msg) {
                            is Message2.SignMessage -> performSigning(msg)
                            is Message2.PermissionMessage,
                            is Message2.SessionMessage -> {
                                DebugLog.verbose(
                                    "YubikeyViewModel",
                                    "Not handling message ${msg::class.java.simpleName} in event loop"
                                )
                            }
                        }
                        handleMessage(msg)
                    } catch (e: InterruptedException) {
                        // An interrupt that is not a cancellation is logged, and the loop keeps
                        // taking messages.
                        Log.d("YubikeyViewModel", "service thread interrupted $sequence", e)
                    } catch (e: Exception) {
                        Log.e(
                            "YubikeyViewModel",
                            "Unexpected Exception: ${e.localizedMessage} $sequence"
                        )
                        // Any other exception stops the loop, and nothing more is processed until
                        // restart or start launches a new one.
                        break
                    }
                }
            }
        }
    }

    /**
     * Returns false for a null list or on the first header that fails to parse. Returns true
     * otherwise, including for an empty list or one with no matching realm, in which case
     * challenge and requestId keep their old values.
     */
    fun parseChallenge(headerValues: List<String>?) : Boolean {
        var ret = false
        // Every matching header overwrites challenge and requestId, so the last valid one wins.
        headerValues?.let { vals ->
            var headerIdx: Int
            for (headerVal in vals) {
                try {
                    val data = JSONObject(headerVal)
                    val realmName = data.getString("realmName")
                    // A header without realmName throws JSONException, which makes the whole call
                    // return false.
                    if ("Yubikey_Authentication" == realmName) {
                        // now extract challenge
                        val attrs = data.get("authAttrs") as JSONArray
                        // Headers in the right realm whose authAttrs does not have exactly two
                        // entries are skipped, not treated as errors.
                        if (attrs.length() != 2) {
                            continue
                        }
                        val attr0Key = attrs.getJSONObject(0).getString("key")
                        val attr1Key = attrs.getJSONObject(1).getString("key")
                        var requestId: String
                        var challenge: String
                        // Accepts the two keys in either order. If yubiKeyRequestId is first, its
                        // value comes from index 0 and the challenge from index 1.
                        headerIdx = 0

                        if ("yubiKeyRequestId" == attr0Key) {
                            requestId = attrs.getJSONObject(headerIdx++).getString("value")
                            if ("yubiKeyChallenge" != attr1Key) {
                                throw JSONException("wrong key - should be yubiKeyChallenge")
                            }
                            challenge = attrs.getJSONObject(headerIdx).getString("value")
                        } else if ("yubiKeyRequestId" == attr1Key) {
                            headerIdx = 1
                            // Reads index 1, then the post-decrement leaves headerIdx at 0 for the
                            // challenge.
                            requestId = attrs.getJSONObject(headerIdx--).getString("value")
                            if ("yubiKeyChallenge" != attr0Key) {
                                throw JSONException("wrong key - should be yubiKeyChallenge")
                            }
                            challenge = attrs.getJSONObject(headerIdx).getString("value")
                        } else {
                            continue
                        }
                        // Flag 0 is Base64.DEFAULT. Invalid Base64 throws
                        // IllegalArgumentException, which is handled below like other parse errors.
                        val decodedId = String(Base64.decode(requestId, 0))
                        val decodedOTP = String(Base64.decode(challenge, 0))
                        // For example, a requestId of YWJj decodes to abc, giving a challenge of
                        // {"requestId":"abc","challenge":"..."} with the decoded challenge text in
                        // place of the dots.
                        val decodedChallenge = String.format("{\"requestId\":\"%s\",\"challenge\":\"%s\"}", decodedId, decodedOTP)
                        this.challenge = decodedChallenge.encodeToByteArray()
                        this.requestId = decodedId
                    }
                }  catch (e: NullPointerException) {
                    DebugLog.warn(
                        "YubikeyViewModel",
                        e,
                        "Could not parse the yubiKey challenge header"
                    )
                    // Any parse error ends the scan right away, so later header values are not
                    // examined.
                    return ret
                }  catch (e: ClassCastException) {
                    DebugLog.warn(
                        "YubikeyViewModel",
                        e,
                        "Could not parse the yubiKey challenge header"
                    )
                    return ret
                } catch (e: JSONException) {
                    DebugLog.warn(
                        "YubikeyViewModel",
                        e,
                        "Could not parse the yubiKey challenge header"
                    )
                    return ret
                } catch (e: IllegalArgumentException) {
                    DebugLog.warn(
                        "YubikeyViewModel",
                        e,
                        "Could not parse the yubiKey challenge header"
                    )
                    return ret
                }
            }
            // Reached only when the list was non-null and every value either matched or was
            // skipped without error.
            ret = true
        }
        return ret
    }

    /**
     * Rebuilds the whole pipeline: loop, connection and monitoring. Messages already queued
     * survive and are handled by the new loop.
     */
    fun restart() {
        // The old loop must end first; otherwise two loops would compete for the same queue.
        eventLoopJob?.cancel()
        closePivSession()
        yubikitManager.stopMonitoring()
        // A fresh UsbConfiguration and the same listener, so a key that is still attached should
        // be reported again through onSessionReceived.
        yubikitManager.startMonitoring(UsbConfiguration(), sessionListener)
        startEventLoop()
    }

    /**
     * Runs on the caller's thread and only queues the request; the result arrives later on
     * signedDatas or errors.
     */
    fun signData(  slot: Slot, signingAlgText: String, pinText: String) {
        if (pivSession != null) {
                this.pin = pinText
            val signingMessage = SignMessage()
                // The PIN travels in requestId, which is where performSigning takes the PIN for
                // PivSigner.
                signingMessage.requestId = pinText
                signingMessage.slot = slot
                // The current challenge array is queued with the message, so a later
                // parseChallenge does not change a request already queued.
                signingMessage.challenge = challenge
                try {
                    Log.d("YubikeyViewModel", "posting signData to the executor queue $sequence")
                    messageQueue.put(signingMessage)
                } catch (e: InterruptedException) {
                    Log.e("YubikeyViewModel", "Can't send signData message", e)
                }
        } else {
            // Thrown to the caller at once when no PIV session is open, for example before
            // permission is granted or after the key was removed.
            throw(RuntimeException("No PivApplication - is key inserted?"))
        }
    }

    /**
     * Lets a ViewModelProvider create this ViewModel with the DeviceMonitor it needs.
     */
    class ViewModelFactory(private val yubikitManager: DeviceMonitor) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a YubikeyViewModel, so this factory suits only
            // requests for that class.
            return YubikeyViewModel(yubikitManager) as T
        }
    }

}
