/*
 * Streams one device's live video and audio through two GetVideoThreadGK instances: one built with
 * its boolean argument true and no view, the other with the image view and activity. Both share
 * the status array that start() polls until entry 0 leaves "N", then returns entries 1 and 2 when
 * both are positive. Frames are stored together through the synchronized processData with type 1
 * and read as a snapshot with type 2 by getPBData. stop() signals and interrupts both threads.
 */
package com.jalviria.vehicle;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import com.jalviria.Util.util;

import java.util.Date;
import java.util.HashMap;

public class vehicleDecodeGKLive 
{	
    private String deviceId = "";
    private String serverAddress = "";
    private String userName = "";
    private String password = "";
    private int channel = 0;
    private int streamType = 0;
    private GetVideoThreadGK videoThread = null; 
    private GetVideoThreadGK audioThread = null; 
    private int[] videoData = null;
    private byte[] audioData = null;
    private volatile boolean running = true;
    /**
     * Shared with both worker threads; entries 1 and 2 must hold integer text for start() to
     * parse.
     */
    private String[] status = new String[3];
    private long lastActivityTime = 0;
    private String audioSampleRate = "0";
    private ImageView imageView = null;
    private Activity activity = null;

	public vehicleDecodeGKLive(String deviceId,  int channel, String serverAddress,int streamType,String userName,String password)
	{
		this.deviceId = deviceId;
		this.serverAddress = serverAddress;
    	this.userName = userName ;
    	this.password = password ;
        this.channel = channel;
        this.streamType = streamType;
        this.status[0] = "N";
        this.status[1] = "0";
        this.status[2] = "0";
        videoData = null;
        audioData = null;
    }
	
	/**
	 * The image view and activity go only to the video thread; the audio thread gets null for
	 * both.
	 */
	public vehicleDecodeGKLive(String deviceId,  int channel, String serverAddress,int streamType,String userName,String password,ImageView imageView,Activity activity)
	{
		this.deviceId = deviceId;
		this.serverAddress = serverAddress;
    	this.userName = userName ;
    	this.password = password ;
        this.channel = channel;
        this.streamType = streamType;
        this.status[0] = "N";
        this.status[1] = "0";
        this.status[2] = "0";
        videoData = null;
        audioData = null;
        this.imageView = imageView;
        this.activity = activity;
    }
	
	
	/**
	 * Both threads get the same connection values and status array; the audio one is started
	 * first.
	 */
	private void startThreads()
	{   
		this.audioThread = new GetVideoThreadGK(this,deviceId,channel,serverAddress,streamType,userName,password,status,true,null,null);
		this.audioThread.start();
		this.videoThread = new GetVideoThreadGK(this,deviceId,channel,serverAddress,streamType,userName,password,status,false,this.imageView,this.activity);
		this.videoThread.start();
	}
	
	/**
	 * processData with type 2 always returns a map, so the loop ends after one pass. Video wins
	 * over audio; with neither stored the result is null. Nothing is cleared on read, so the same
	 * frame repeats until replaced.
	 */
	public HashMap getPBData()
	{
		HashMap retMap =null;
		if (this.videoThread != null) {
			while (running)
			{
				HashMap data = this.processData(null, null,"",2);
                if (data != null) 
                {
                    if (data.get("VIDEO")!= null)
                    {
                    	retMap = new HashMap();
                    	retMap.put("IS_VIDEO", "Y");
                        retMap.put("DATA", data.get("VIDEO"));
                    }
                    else if (data.get("AUDIO")!= null)
                    {
                    	retMap = new HashMap();
                    	retMap.put("IS_VIDEO", "N");
                        retMap.put("DATA", (byte[])data.get("AUDIO"));
                        retMap.put("SAMPLERATE", (String)data.get("AUDIO_SAMPLERATE"));
                    }
                    break;
                }
				try {
					Thread.sleep(5);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (new Date().getTime() - lastActivityTime > 5000)
				{
					System.out.println("Video TimeOut 5 secs~~");
					retMap = null;
					try 
					{
	                    videoThread.SetRunning(false);
	                } catch (Exception ex) {}
					try 
					{
						videoThread.interrupt();
	                } catch (Exception ex) {}
                   
					try 
					{
						this.videoThread = null;
						audioThread.SetRunning(false);
						try 
						{
							audioThread.interrupt();
		                } catch (Exception ex) {}
                        this.audioThread = null;
						Thread.sleep(500);
						lastActivityTime = new Date().getTime();
						startThreads();
						System.out.println("Video Audio restart~~");
	                } catch (Exception ex) {}
				}
			}
		}
		return retMap;
	}
	
	
	/**
	 * Forwards only to the audio thread and does nothing before start() has created it.
	 */
	public void  playAudio(boolean isplay)
	{
		if (this.audioThread != null) {
            this.audioThread.setPlayAudio(isplay);
        }
	}

    /**
     * Type 1 replaces video and audio together, so a call carrying only audio clears the stored
     * video and the other way round. The sample rate changes only when audio is present; type 2
     * returns all three, and any other type returns null.
     */
    public synchronized HashMap processData(int[] videoData_ ,byte[] audioData_,String audioSampleRate_,int type)
    {
    	HashMap retMap = null;
    	if (type == 1) {
    		audioData = null;
    		videoData = null;
    		audioData = audioData_;
    		videoData = videoData_;
    		if(audioData_ != null)
    		{
    			this.audioSampleRate = audioSampleRate_;
    		}
    	}
    	else if (type == 2) {
    		retMap = new HashMap();
    		retMap.put("VIDEO", videoData);
    		retMap.put("AUDIO",audioData);
    		retMap.put("AUDIO_SAMPLERATE",this.audioSampleRate);
    	}
    	return retMap;
    }
    
    public void setVideoTime(long videoTime)
    {
    	lastActivityTime = videoTime;
    }
    
	/**
	 * Only the device id and server address must be non-empty; the user name and password may be
	 * empty. Like the other start methods it blocks until status entry 0 changes or stop() is
	 * called.
	 */
	public int[] start()
	{
		int retInt[] = null;
		try
		{
			this.running =true;
			if( deviceId!= null && !deviceId.equals("") 
			  && serverAddress!= null && !serverAddress.equals("")) 
			{
	            if (this.videoThread != null){
	                try {
	                    this.videoThread.SetRunning(false);
	                    this.videoThread = null;
	                } catch (Exception ex) {}
	            }
	            
				lastActivityTime = new Date().getTime();
				
				startThreads();
	    		while (this.status[0].equals("N") && this.running)
	    		{
	    			Thread.sleep(50);
	    		}
	    		
	    		if (this.status[1]!=null && this.status[2]!=null && Integer.valueOf(this.status[1])>0 && Integer.valueOf(this.status[2])>0)
	    		{
	    			retInt = new int[2];
	    			retInt[0] = Integer.valueOf(this.status[1]);
	    			retInt[1] = Integer.valueOf(this.status[2]);
	    		}
	        }
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return retInt;

	}
	
	/**
	 * Each thread is signalled, given 100 ms, then interrupted; the reference is cleared even if
	 * that throws.
	 */
	public void stop()
	{
		this.running = false;
		util.limitUse = false;
		if (this.videoThread != null){
            try {
            	this.videoThread.SetRunning(false);
            	Thread.sleep(100);
                this.videoThread.interrupt();
            }catch (Exception ex) {}
			this.videoThread = null;
			Log.i("TAG","vehicleDecodeGKLive stop() 001");
        }
		if (this.audioThread != null){
			try {
				this.audioThread.SetRunning(false);
            	Thread.sleep(100);
                this.audioThread.interrupt();
            }catch (Exception ex) {}this.audioThread = null;
			Log.i("TAG","vehicleDecodeGKLive stop() 002");
        }
		Log.i("TAG","vehicleDecodeGKLive stop() 003");
	}
}
