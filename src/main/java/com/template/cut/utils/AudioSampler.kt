/*
 * Captures microphone audio into a raw PCM file on its own thread and can wrap such a file in a
 * WAV header. The Builder's rate, channel mask and encoding fix the buffer size. startRecord opens
 * one AudioRecord lazily and later recordings reuse it; a loop copies from it into the file while
 * the volatile isRecording flag stays true. stopRecord and release clear that flag and wait for
 * the loop before touching the recorder. pcm2Wav describes the data it copies from the same three
 * settings.
 */
package com.template.cut.utils

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Records the microphone as raw PCM into a file and turns such a file into a WAV file.
 */
class AudioSampler private constructor(
    private val sampleRate: Int,
    private val channel: Int,
    private val format: Int
) {
    private val TAG = "AudioSampler"
    /**
     * getMinBufferSize answers with a negative error code for a combination the device rejects,
     * and the 2048-byte floor applies then as well.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, format).coerceAtLeast(2048)
    private var audioRecord: AudioRecord? = null
    private var recordThread: Thread? = null

    /**
     * Written on the caller's thread and read by the recording loop; volatile lets the loop see
     * stopRecord's false on its next pass.
     */
    @Volatile
    private var isRecording = false

    class Builder {
        private var sampleRate = 16000
        private var channel = AudioFormat.CHANNEL_IN_MONO
        private var format = AudioFormat.ENCODING_PCM_16BIT

        fun sampleRate(sampleRate: Int) = apply { this.sampleRate = sampleRate }
        fun channel(channel: Int) = apply { this.channel = channel }
        fun format(format: Int) = apply { this.format = format }
        fun create() = AudioSampler(sampleRate, channel, format)
    }

    /**
     * Starts recording into pcmPath on a background thread; a recording already running goes on.
     */
    @SuppressLint("MissingPermission")
    fun startRecord(pcmPath: String) {
        if (isRecording) return
        // Created on the first start and kept, so later recordings reuse it until release sets it
        // back to null.
        val record = audioRecord ?: AudioRecord(
            MediaRecorder.AudioSource.MIC, sampleRate, channel, format, bufferSize
        ).also { audioRecord = it }
        // The recorder is started and the flag set before the thread begins, so the loop's first
        // check sees true.
        record.startRecording()
        isRecording = true
        recordThread = Thread {
            try {
                // FileOutputStream truncates an existing file, so each recording replaces what was
                // at pcmPath.
                FileOutputStream(pcmPath).use { out ->
                    val buffer = ByteArray(bufferSize)
                    while (isRecording) {
                        val read = record.read(buffer, 0, buffer.size)
                        // Results of zero or less are skipped rather than written.
                        if (read > 0) out.write(buffer, 0, read)
                    }
                }
            } catch (e: IOException) {
                Log.e(TAG, "startRecord: ", e)
            }
        }.apply { start() }
    }

    /**
     * Stops recording and returns once the PCM file is complete.
     */
    fun stopRecord() {
        if (!isRecording) return
        isRecording = false
        // Joining before stop lets the loop finish its last read from a running recorder and close
        // the file.
        recordThread?.join()
        recordThread = null
        audioRecord?.stop()
    }

    /**
     * Writes wavFile from pcmFile (this sampler's rate, channels and sample size) and reports
     * whether it succeeded.
     */
    fun pcm2Wav(pcmFile: File, wavFile: File, callback: (Boolean) -> Unit) {
        val ok = try {
            // Only CHANNEL_IN_STEREO counts as two channels and only ENCODING_PCM_8BIT as 8 bits;
            // every other setting is written as mono and 16 bits.
            val channels = if (channel == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
            val bitsPerSample = if (format == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
            val byteRate = sampleRate * channels * bitsPerSample / 8
            val dataLength = pcmFile.length()
            // setLength(0) clears an existing wavFile first, because "rw" mode would otherwise
            // keep old bytes past the new end.
            RandomAccessFile(wavFile, "rw").use { out ->
                out.setLength(0)
                out.writeBytes("RIFF")
                // Counts everything after this field, which is the 36 header bytes that follow
                // plus the data: 10 s at 16 kHz mono 16-bit is 320000 bytes and gives 320036.
                out.writeLittleInt((36 + dataLength).toInt())
                out.writeBytes("WAVEfmt ")
                out.writeLittleInt(16)
                out.writeLittleShort(1)
                out.writeLittleShort(channels)
                out.writeLittleInt(sampleRate)
                out.writeLittleInt(byteRate)
                // Block align is the number of bytes in one frame: 2 for mono 16-bit, 4 for stereo
                // 16-bit.
                out.writeLittleShort(channels * bitsPerSample / 8)
                out.writeLittleShort(bitsPerSample)
                out.writeBytes("data")
                out.writeLittleInt(dataLength.toInt())
                pcmFile.inputStream().use { input ->
                    val buffer = ByteArray(8192)
                    var read = input.read(buffer)
                    while (read > 0) {
                        out.write(buffer, 0, read)
                        read = input.read(buffer)
                    }
                }
            }
            true
        } catch (e: IOException) {
            Log.e(TAG, "pcm2Wav: ", e)
            false
        }
        // Runs on the calling thread after the file is closed, with false after any IOException.
        callback(ok)
    }

    fun release() {
        stopRecord()
        // stopRecord runs first, so the recording thread is done before its recorder is released.
        audioRecord?.release()
        audioRecord = null
    }

    private fun RandomAccessFile.writeLittleInt(value: Int) {
        // WAV fields are little-endian while RandomAccessFile.writeInt is big-endian, so the low
        // byte goes first: 16000 (0x3E80) becomes 80 3E 00 00.
        write(byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte()))
    }

    private fun RandomAccessFile.writeLittleShort(value: Int) {
        write(byteArrayOf(value.toByte(), (value shr 8).toByte()))
    }
}
