package com.jalviria.vehicle;

/**
 * Receiver of the older viewer thread (GetVideoThread): keeps the latest ARGB picture, the latest
 * 16-bit PCM block and the time of the last video frame. The boolean tells whether the data is
 * ready to be read.
 */
public class vehicleDecode
{
    private int[] videoData = null;
    private byte[] audioData = null;
    private boolean videoReady = false;
    private boolean audioReady = false;
    private long lastActivityTime = 0;

    public synchronized void setImageDataIsReady(int[] videoData_, boolean ready)
    {
        this.videoData = videoData_;
        this.videoReady = ready;
    }

    public synchronized void setAudioDataIsReady(byte[] audioData_, boolean ready)
    {
        this.audioData = audioData_;
        this.audioReady = ready;
    }

    public void setVideoTime(long videoTime)
    {
        lastActivityTime = videoTime;
    }
}
