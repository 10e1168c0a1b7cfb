/*
 * Streams one device's live video and audio by chaining background tasks: login, then a device
 * list lookup, then a live info lookup, which finally starts a video thread on the host and port
 * the server returns. start() launches the login task and polls the shared status array until its
 * first entry leaves "N", returning entries 1 and 2 as numbers when both are positive. Frames are
 * stored through the synchronized processData with types 10 and 11 and read back with types 21 and
 * 22 by getPBData. getPBData also restarts the chain when setVideoTime has not been called for
 * over 15 seconds.
 */
package com.jalviria.vehicle;

import android.util.Log;

import com.jalviria.Util.util;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class vehicleDecodeFleetLive 
{	
    String deviceId = "";
    String serverAddress = "";
    String userName = "";
    String password = "";
    int channel = 0;
    GetVideoThreadFleet videoThread = null; 
    private int[] videoData = null;
    private byte[][] audioFrames = null;
    /**
     * Volatile because start() and getPBData poll it in loops while stop() may clear it from
     * another thread.
     */
    private volatile boolean running = true;
    /**
     * Shared with the video thread: entry 0 stays "N" until the stream is ready, and entries 1 and
     * 2 must hold integer text that start() parses.
     */
    String[] status = new String[3];
    /**
     * Milliseconds of the last setVideoTime call or restart, checked by the 15 second watchdog in
     * getPBData.
     */
    private long lastActivityTime = 0;
    private String audioSampleRate = "0";
    LiveInfoPoller heartbeatThread = null;
	/**
	 * Write and read positions in the five-slot audio ring; each wraps from 4 back to 0.
	 */
	private int audioWriteIndex = 0;
	private int audioReadIndex = 0;    

	public vehicleDecodeFleetLive(String deviceId,  int channel, String serverAddress,int streamType,String userName,String password)
	{
		this.deviceId = deviceId;
		this.serverAddress = serverAddress;
    	this.userName = userName.trim() ;
    	this.password = password.trim() ;
        this.channel = channel;
        this.status[0] = "N";
        this.status[1] = "0";
        this.status[2] = "0";
        videoData = null;
        // All five slots start null, so a read before any write finds an empty slot and returns no
        // audio.
        audioFrames = new byte[5][1];  
        audioFrames[0] = null;
        audioFrames[1] = null;
        audioFrames[2] = null;
        audioFrames[3] = null;
        audioFrames[4] = null;
    }
	
	
	private void startLoginThread()
	{   
    	new Thread(new FleetLoginTask(this)).start();  
	}

	static boolean containsLetter(vehicleDecodeFleetLive live, String text)
	{
		boolean hasLetter = false;
		for (int i = 0; i < text.length(); i++)
		{
			if (Character.isLetter(text.charAt(i)))
			{
				hasLetter = true;
			}
		}
		return hasLetter;
	}

	// A host name with letters is reached over https, a bare IP address over http
	boolean useHttps(String host)
	{
		return containsLetter(this, host);
	}

	/**
	 * Each of these three methods passes a response body to its matching static handler below.
	 */
	void handleLoginResponse(String datas)
	{
		handleLoginResult(this, datas);
	}

	void handleDeviceList(String datas)
	{
		handleDeviceListResult(this, datas);
	}

	void handleLiveInfo(String datas)
	{
		handleLiveInfoResult(this, datas);
	}

	// Handles the login response; on success requests the device list
	static void handleLoginResult(vehicleDecodeFleetLive live, String datas)
	{
		// Only a STATUS of "000" moves on to the device list; any other status, a missing key or
		// unparsable JSON ends the chain here with no retry.
		if (datas != null && !datas.equals(""))
		{
			try {
				if (new JSONObject(datas).getString("STATUS").equals("000"))
				{
					Log.i("TAG","Login Success~~");
					new Thread(new DeviceListTask(live)).start();
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		else {
			Log.i("TAG","datas is empty~~");
		}
	}

	// Handles the device list response; requests live info when this device is listed
	static void handleDeviceListResult(vehicleDecodeFleetLive live, String datas)
	{
		if (datas != null && !datas.equals(""))
		{
			try {
				JSONObject object = new JSONObject(datas);
				if (object.getString("STATUS").equals("000"))
				{
					JSONArray deviceList = object.getJSONArray("DEVICE_LIST");
					// A LiveInfoTask thread is started for every entry whose DEVICE_ID matches, so
					// duplicate entries start several requests and no match starts none.
					for (int i = 0; i < deviceList.length(); i++)
					{
						if (deviceList.getJSONObject(i).getString("DEVICE_ID").equals(live.deviceId))
						{
							new Thread(new LiveInfoTask(live)).start();
						}
					}
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Handles the live info response; starts the video thread for the returned "host:port"
	static void handleLiveInfoResult(vehicleDecodeFleetLive live, String datas)
	{
		try {
			if (datas != null && !datas.equals(""))
			{
				JSONObject object = new JSONObject(datas);
				if (object.getString("STATUS").equals("000") && object.getString("DEVICE_ON_LINE").equalsIgnoreCase("Y"))
				{
					// Keys are checked from LIVE_URL07 down to the plain LIVE_URL, each match
					// overwriting the last, so LIVE_URL wins, then LIVE_URL01, and so on; e.g.
					// with LIVE_URL03 and LIVE_URL05 both present, LIVE_URL03 is used. The quotes
					// around "LIVE_URL" keep it from matching inside LIVE_URL01.
					String liveUrl;
					if (datas.indexOf("LIVE_URL07") >= 0) {
						liveUrl = object.getString("LIVE_URL07");
					}
					else {
						liveUrl = "";
					}
					if (datas.indexOf("LIVE_URL06") >= 0) {
						liveUrl = object.getString("LIVE_URL06");
					}
					if (datas.indexOf("LIVE_URL05") >= 0) {
						liveUrl = object.getString("LIVE_URL05");
					}
					if (datas.indexOf("LIVE_URL04") >= 0) {
						liveUrl = object.getString("LIVE_URL04");
					}
					if (datas.indexOf("LIVE_URL03") >= 0) {
						liveUrl = object.getString("LIVE_URL03");
					}
					if (datas.indexOf("LIVE_URL02") >= 0) {
						liveUrl = object.getString("LIVE_URL02");
					}
					if (datas.indexOf("LIVE_URL01") >= 0) {
						liveUrl = object.getString("LIVE_URL01");
					}
					if (datas.indexOf("\"LIVE_URL\"") >= 0) {
						liveUrl = object.getString("LIVE_URL");
					}
					if (liveUrl != null && !liveUrl.equals(""))
					{
						if (liveUrl != null && !liveUrl.equals(""))
						{
							String[] hostPort = liveUrl.split(":");
							if (hostPort.length == 2 && live.running)
							{
								// The old video thread is told to stop before a new one takes its
								// place.
								if (live.videoThread != null) {
									try {
										live.videoThread.SetRunning(false);
										live.videoThread = null;
									} catch (Exception ex) {}
								}
								live.videoThread = new GetVideoThreadFleet(live, live.deviceId, live.channel, hostPort[0], Integer.valueOf(hostPort[1]), live.userName, live.password, live.status);
								live.videoThread.start();
								if (live.heartbeatThread != null) {
									try {
										live.heartbeatThread.stopPolling(false);
										live.heartbeatThread = null;
									} catch (Exception ex) {}
								}
								// A fresh heartbeat poller is started with every new video thread,
								// after the previous one is stopped.
								live.heartbeatThread = new LiveInfoPoller(live.deviceId);
								live.heartbeatThread.start();
							}
						}
						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * dataType 21 asks for video and 22 for audio. processData always returns a map, so the loop
	 * ends after one pass and the result is null when nothing is stored for that type or dataType
	 * is neither value.
	 */
	public HashMap getPBData(int dataType)
	{
		HashMap retMap =null;
		if (this.videoThread != null) {
			while (running)
			{
				// Watchdog: past 15000 ms without setVideoTime, the video thread is stopped, and
				// after 1 s the timestamp is reset and the login chain restarted. The reset keeps
				// later calls from restarting again at once, and until a new video thread is set
				// this method returns null.
				if (new Date().getTime() - lastActivityTime > 15000)
				{
					Log.i("TAG","Video TimeOut 15 secs~~");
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
				    	Thread.sleep(1000);
						lastActivityTime = new Date().getTime();
						startLoginThread();
						Log.i("TAG","Video restart~~");
	                } catch (Exception ex) {ex.printStackTrace();}
				}
				retMap = this.processData(null,null,"",dataType);
                if (retMap != null) 
                {
    				if (dataType == 21)
    				{
                          // The stored video array is not cleared on read, so the same frame comes
                          // back on each call until a new one is stored.
                          int[] tempVideoData = (int[])retMap.get("VIDEO");
                          if ( tempVideoData != null) {
                        	  retMap = new HashMap();
                        	  retMap.put("IS_VIDEO", "Y");
                              retMap.put("DATA", tempVideoData);
                          } 
                          else {
                        	  retMap = null;  
                          }
    				}
    				else if (dataType == 22)
    				{
    					byte[] tempAudioData = (byte[])retMap.get("AUDIO");
    					String sampleRate = (String)retMap.get("AUDIO_SAMPLERATE");
    					if (tempAudioData != null) {
                        	  retMap = new HashMap();
                        	  retMap.put("IS_VIDEO", "N");
                              retMap.put("DATA", tempAudioData);
                              retMap.put("SAMPLERATE", sampleRate);
    					}
    					else {
    						retMap = null;	
    					}
    				}
    				else {
                        retMap = null;  
                    }
                    break;
                }
				try {
					Thread.sleep(5);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return retMap;
	}
    
    /**
     * Synchronized so that frame writes and reads share one lock. Type 10 replaces the video
     * frame, 11 fills the next audio slot, 21 reads video and 22 takes the next audio slot; any
     * other type returns an empty map.
     */
    public synchronized HashMap processData(int[] videoData_ ,byte[] audioData_,String audioSampleRate_,int type)
    {
    	HashMap retMap  = new  HashMap();
    	if (type == 10) 
    	{
    		videoData = videoData_ ;
    	}
    	else if (type == 11) 
    	{
    		// A write overwrites its slot whether or not it was read, e.g. the sixth write lands
    		// in slot 0 again.
    		audioFrames[audioWriteIndex] = audioData_;
    		if(audioFrames != null)
    		{
    			this.audioSampleRate = audioSampleRate_;
    		}
    		
    		if (audioWriteIndex == 4)
    		{
    			audioWriteIndex = 0;
    		}
    		else 
    		{
    			audioWriteIndex ++;
    		}
    	}
    	else if (type == 21) 
    	{
            retMap.put("VIDEO", videoData);
    	}
    	else if(type == 22)
    	{	
    		// A filled slot is copied out, cleared and the read index moved on; an empty slot
    		// leaves the index in place so the next read tries the same slot. The sample rate
    		// returned is the one last written, not one kept per slot.
    		if ( audioFrames[audioReadIndex] != null && audioFrames[audioReadIndex].length > 0) 
    		{
    			byte[] tempAudioData = new byte[audioFrames[audioReadIndex].length];
    			System.arraycopy(audioFrames[audioReadIndex], 0, tempAudioData, 0, audioFrames[audioReadIndex].length);
        		retMap.put("AUDIO",tempAudioData);
        		retMap.put("AUDIO_SAMPLERATE",this.audioSampleRate);
        		audioFrames[audioReadIndex] = null;
        		if (audioReadIndex == 4)
        		{
        			audioReadIndex = 0;
        		}
        		else {
        			audioReadIndex ++;
        		}
    		}
    		else {
    			retMap.put("AUDIO",null);
        		retMap.put("AUDIO_SAMPLERATE",this.audioSampleRate);
			}
    	}
    	return retMap;
    }
    
    /**
     * Expects epoch milliseconds, the same scale as new Date().getTime().
     */
    public void setVideoTime(long videoTime)
    {
    	lastActivityTime = videoTime;
    }
    
	/**
	 * Needs all four connection values non-empty, otherwise returns null at once; a non-numeric
	 * status entry throws, is caught and also gives null.
	 */
	public int[] start()
	{
		int retInt[] = null;
		try
		{
			this.running =true;
			if( deviceId!= null && !deviceId.equals("") 
			  && serverAddress!= null && !serverAddress.equals("") 
			  && userName!= null && !userName.equals("") 
			  && password!= null && !password.equals(""))
			{  
	            if (this.videoThread != null){
	                try {
	                    this.videoThread.SetRunning(false);
	                    this.videoThread = null;
	                } catch (Exception ex) {}
	                
	            }
	            
				// Reset before starting so the watchdog in getPBData does not fire on an old
				// timestamp.
				lastActivityTime = new Date().getTime();
				startLoginThread();
	    		// No timeout of its own: this waits until the status changes or stop() clears
	    		// running.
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
	 * Besides stopping both threads, this clears the shared util.limitUse flag; the threads are
	 * only signalled, not joined.
	 */
	public void stop()
	{
		this.running = false;
		util.limitUse = false;
		if (this.videoThread != null){
            try {
            	this.videoThread.SetRunning(false);
            	this.videoThread = null;
            } catch (Exception ex) {}
        }
		
		if(this.heartbeatThread != null)
		{
			try {
				this.heartbeatThread.stopPolling(false);
				this.heartbeatThread = null;
				} catch (Exception ex) {}
		}
	}
}
