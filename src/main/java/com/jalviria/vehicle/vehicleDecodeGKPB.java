/*
 * Plays back recorded footage for one device and channel between startTime and endTime through a
 * single GetGKPlayBackThread. start() acts only when deviceType is "GK" in any case, launching the
 * thread and polling the shared status array until entry 0 leaves "N". getPBData asks the thread
 * for output and waits until setDataIsReady sets the volatile dataReady flag. Meanwhile it
 * restarts the thread if setVideoTime has not been called for over 5 seconds, then returns the
 * latest frame. stop() clears running, which also ends any wait in getPBData.
 */
package com.jalviria.vehicle;

import android.app.Activity;
import android.widget.ImageView;

import com.jalviria.Util.util;

import java.util.Date;
import java.util.HashMap;

public class vehicleDecodeGKPB 
{	
    private String deviceId = "";
    private String serverAddress = "";
    private String userName = "";
    private String password = "";
    private int channel = 0;
    private int streamType = 0;
    private GetGKPlayBackThread playBackThread = null; 
    /**
     * Handshake between setDataIsReady, called by the playback side, and the waiting loop in
     * getPBData.
     */
    private volatile boolean dataReady = false;
    private int[] videoData = null;
    private byte[] audioData = null;
    private volatile boolean running = true;
    private String[] status = new String[3];
    /**
     * Set here and never changed, so every playback thread receives true.
     */
    private boolean playBackFlag = true;
    private long lastActivityTime = 0;
    private String startTime = "";
    private String endTime = "";
    private String deviceType = "GK";
    private String audioSampleRate = "0";
    private ImageView imageView = null;
    private Activity activity = null;

	public vehicleDecodeGKPB(String deviceId,  int channel, String serverAddress,int streamType,String userName,String password,String startTime,String endTime,String deviceType)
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
        this.startTime = startTime;
        this.endTime = endTime;
        this.deviceType = deviceType;
    }
	
	public vehicleDecodeGKPB(String deviceId,  int channel, String serverAddress,int streamType,String userName,String password,String startTime,String endTime,String deviceType,ImageView imageView,Activity activity)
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
        this.startTime = startTime;
        this.endTime = endTime;
        this.deviceType = deviceType;
        this.imageView = imageView;
        this.activity = activity;
    }
	
	private void startPlayBackThread()
	{   
		// startTime is passed twice: once as the range start and again after endTime.
		this.playBackThread = new GetGKPlayBackThread(this, this.serverAddress,String.valueOf(this.streamType), this.userName,this.password,String.valueOf(this.channel),this.startTime,this.endTime,this.startTime,this.deviceId,this.playBackFlag,this.status,this.imageView,this.activity);
		this.playBackThread.start();
	}
	
	/**
	 * With no playback thread it returns at once with whatever data is stored; otherwise it waits
	 * until new data arrives or stop() clears running.
	 */
	public HashMap getPBData()
	{
		HashMap retMap = new HashMap();
		if (this.playBackThread != null)
		{
	        // Cleared before output is requested, so data delivered before this call cannot end
	        // the wait.
	        this.dataReady = false;	
	        this.playBackThread.setbIsOutputImageData(true);
			while (running && this.dataReady == false)
			{
				try {
						Thread.sleep(5);
					} catch (Exception e) {
						e.printStackTrace();
					}
				
				// restart the playback thread when no data has arrived in time
				if (new Date().getTime() - this.lastActivityTime > 5000)
				{
					System.out.println("Video TimeOut 5 secs~~");
					try 
					{
						if (this.playBackThread != null) this.playBackThread.SetRunning(false);
                        try 
                        {
                        	this.playBackThread.interrupt();
                        } catch (Exception ex) {}

                        this.playBackThread = null;
						Thread.sleep(1000);
						lastActivityTime = new Date().getTime();
						startPlayBackThread();
						// The new thread must be asked for output again, since the request went to
						// the old one.
						this.playBackThread.setbIsOutputImageData(true);
						System.out.println("Video restart~~");
	                } catch (Exception ex) {}
				}
			}
		}
        
		// While util.limitUse is true this returns null even after data arrived. Otherwise video
		// wins; with no video it returns audio, and if both are null the map still says IS_VIDEO
		// "N" with null DATA.
		if (util.limitUse == false)
		{
	        if (this.videoData != null)
	        {
	            retMap.put("IS_VIDEO", "Y");
	            retMap.put("DATA", this.videoData);
	        }
	        else 
	        {
	            retMap.put("IS_VIDEO", "N");
	            retMap.put("DATA", this.audioData);
	            retMap.put("SAMPLERATE", this.audioSampleRate);
	        }
	        
			return retMap;
		}
		else 
		{
			return null;
		}
	}
	
	public void  playAudio(boolean isplay)
	{
		if (playBackThread != null) {
			this.playBackThread.setPlayAudio(isplay);
        }
	}

    // Called when new video or audio data is ready
    public void setDataIsReady(int[] videoData_ ,byte[] audioData_,String audioSampleRate_)
    {
        // Both arrays are stored before the volatile flag is set, so a reader that sees dataReady
        // true also sees these values.
        this.audioData = audioData_;
        this.videoData = videoData_;
        if(audioData_ != null)
        {
        	this.audioSampleRate = audioSampleRate_;
        }
    	this.dataReady = true;
        return;
    }
    
    public void setVideoTime(long videoTime)
    {
    	lastActivityTime = videoTime;
    }
    
	/**
	 * For any deviceType other than "GK" nothing is started and null is returned.
	 */
	public int[] start()
	{
		int retInt[] = null;
		if(this.deviceType.equalsIgnoreCase("GK"))
		{
			try
			{
				this.running =true;
				if( deviceId!= null && !deviceId.equals("") 
				  && serverAddress!= null && !serverAddress.equals("") 
				) 
				{
		            if (this.playBackThread != null){
		                try {
		                    this.playBackThread.SetRunning(false);
		                    this.playBackThread = null;
		                } catch (Exception ex) {}
		            }
		            
					lastActivityTime = new Date().getTime();
					startPlayBackThread();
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
		}
		
		return retInt;

	}
	
	/**
	 * Clearing running also ends the wait in getPBData; the playback thread gets 100 ms after
	 * being signalled before it is interrupted.
	 */
	public void stop()
	{
		this.running = false;
		util.limitUse = false;
		if (this.playBackThread != null){
            try {
            	this.playBackThread.SetRunning(false);
            	Thread.sleep(100);
                this.playBackThread.interrupt();
            } catch (Exception ex) {}
			this.playBackThread = null;
        }
	}
}
