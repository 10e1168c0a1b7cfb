/*
 * Worker thread that logs in to an HTTP server and then fetches either a device status response or
 * one day's recording index for a device, reporting the result to a Handler. Login stores the
 * server's session cookies in fields, and httpGet sends one of them back as a Cookie header. If
 * login yields no cookie, the data request is instead made as another form POST with a SHA-256
 * password. For recording data, the JSON per-minute flags are merged into a list of start/end time
 * ranges before posting.
 */
package com.jalviria.vehicle;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleGKPBList extends Thread 
{
	private String host = "";
	private String port = "";
	private String username="";
	private String password="";
	private String deviceId = "";
	private String date = "";
	
	/**
	 * 1 posts the raw status response, 2 posts playback ranges; any other value performs the login
	 * and sends nothing.
	 */
	private int type = 1; 	//1:list 2:PBtime
	
	private Handler handler=null;
	/**
	 * Set from login response cookies. httpGet uses session/session.sig if either is non-empty,
	 * else JSESSIONID, else connect.sid.
	 */
	private String session="";
	private String sessionSig="";
	private String connectSid="";
	private String jSessionId="";
	
	/**
	 * WebView cookie store, cleared at each login.
	 */
	private CookieManager cookieManager;
	
	private Activity activity=null;
	
	/**
	 * Message code for the handler; zero or less means no message is sent.
	 */
	private int messageWhat = 0;
	  
	/**
	 * The brand and model arguments are stored as the login user name and password.
	 */
	public VehicleGKPBList(String ip, String _port, String brand, String model,String _devid, String _date, int _type, Handler thandler, Activity a, int msgWhat)
	{		
		host = ip;
		port = _port;
		username = brand;
		password = model;
		
		handler=thandler;
		
		deviceId = _devid;
		date = _date;
		type = _type;
		activity = a;
		messageWhat = msgWhat;
	}
	
	/**
	 * Same as the other constructor with type fixed at 2.
	 */
	public VehicleGKPBList(String ip, String _port, String brand, String model,String _devid, String _date, Handler thandler, Activity a, int msgWhat)
	{
		host = ip;
		port = _port;
		username = brand;
		password = model;
		
		handler=thandler;
		
		deviceId = _devid;
		date = _date;

		type = 2;
		activity = a;		
		messageWhat = msgWhat;
	}		


	    /**
	     * Sends a GET with a new client per call and returns the body, or null on any exception.
	     */
	    private String httpGet(String connUrl) 
	    {
			String result = "";
	        try 
	        {
	        	HttpClient client = new DefaultHttpClient();
			    HttpGet httpGet = new HttpGet(connUrl);	    						
	        	
	   				if( ((session!=null && !session.equals("")) || (sessionSig!=null&&!sessionSig.equals(""))))
	   			{				   				
	   				httpGet.setHeader("Cookie","session="+session+"; session.sig="+sessionSig);
	   			}
	   			else if(jSessionId!=null && !jSessionId.equals(""))
	   			{
	   			    httpGet.setHeader("Cookie","JSESSIONID="+jSessionId);
	   			}
	   			else
	   			{
	   					// Fallback cookie, sent even when connectSid is empty.
	   					httpGet.setHeader("Cookie","connect.sid="+connectSid);
	   			}

			    Log.d("TAG", "Try to open => "+connUrl);
			    HttpResponse execute = client.execute(httpGet);
			    HttpEntity responseEntity = execute.getEntity();
			    result = EntityUtils.toString(responseEntity);
			    Log.d("TAG", "Server response for request:"+result);
	        } 
	        catch (Exception e) 
	        {
	        	e.printStackTrace();
	        	result = null;
	        }
	        
            return result;
	    }
	    
	    /**
	     * Clears WebView cookies, then posts username and password as a URL-encoded form. It
	     * returns the body on status 200, "" on any other status (fields unchanged) and null on an
	     * exception. Cookies named session, session.sig, connect.sid or JSESSIONID
	     * (case-insensitive) are copied into the fields; others are ignored.
	     */
	    private String httpPostLogin(String connUrl, String username, String password, boolean isEncrypted) 
	    {
	    	  CookieSyncManager.createInstance(activity);
			  cookieManager=CookieManager.getInstance();
			  cookieManager.removeAllCookie();
			  CookieSyncManager.getInstance().sync();	
			  
	    	  HttpPost post = new HttpPost(connUrl);
	    	  DefaultHttpClient httpClient = new DefaultHttpClient();
	    	  String result = "";	
	    	  
	  		  List <NameValuePair> cookieParams = new ArrayList <NameValuePair>();
			  cookieParams.add(new BasicNameValuePair("username", username));
			  
			  if(isEncrypted){
				  MessageDigest messageDigest=null;  
			      try   
			      {  
			    	  messageDigest = MessageDigest.getInstance("SHA-256");  
			    	  messageDigest.update(password.getBytes());  
			      }
			      catch (Exception e) 
			      {  
			      }		
			      
			      // With isEncrypted, the password is sent as the uppercase hex SHA-256 of its
			      // default-charset bytes.
			      String sMessageDigest = byte2hex(messageDigest.digest());
				  cookieParams.add(new BasicNameValuePair("password", sMessageDigest)); //password
			  }
			  else{
				  cookieParams.add(new BasicNameValuePair("password", password));
			  }

			  post.addHeader("Accept", "application/json, text/javascript, */*; q=0.01");
			  post.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			  post.addHeader("X-Requested-With", "XMLHttpRequest");	
				  
			  try 
			  {
				post.setEntity(new UrlEncodedFormEntity(cookieParams,HTTP.UTF_8));
				HttpResponse response = httpClient.execute(post);
				int statuecode = response.getStatusLine().getStatusCode();
				
				if(statuecode == 200)
				{
				  HttpEntity entity = response.getEntity();
				  result = EntityUtils.toString(entity);
				   
				   CookieStore httpCookie = httpClient.getCookieStore();
				   List<Cookie> cookies = httpCookie.getCookies();
				   if(!cookies.isEmpty())
				   {
					   for(int i=0; i<cookies.size(); i++)
					   {
						   Cookie cookieItem =cookies.get(i);
						   
						   if( ((Cookie)cookies.get(i)).getName().equalsIgnoreCase("session") )
						   	{
							   session = cookieItem.getValue();
						   	}
						   else if( ((Cookie)cookies.get(i)).getName().equalsIgnoreCase("session.sig") )
						   	{
							   sessionSig = cookieItem.getValue();
						   	}
						   else if(((Cookie)cookies.get(i)).getName().equalsIgnoreCase("connect.sid"))
						   {
							   connectSid = cookieItem.getValue();
						   }
						   else if(((Cookie)cookies.get(i)).getName().equalsIgnoreCase("JSESSIONID"))
						   {
							   jSessionId = cookieItem.getValue();
						   }
					   }
				   }
				   else
				   {
					   Log.i("TAG", "Cookies is empty");
				   }
				}
			  } 
			  catch (Exception e) 
			  {
				  Log.e("TAG", String.valueOf(e.getMessage()));
				  e.printStackTrace();
				  result = null;
			  }
			  
	    	  return result;
	    }	    

	    
	    /**
	     * Two hex digits per byte, zero-padded and uppercased: {0x0A, 0xFF} gives "0AFF"; an empty
	     * array gives "".
	     */
	    public static String byte2hex(byte[] b) 
	    {   
	           String hs = "";   
	           String stmp = "";   
	           for (int n = 0; n < b.length; n++) 
	           {   
	               stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));   
	               if (stmp.length() == 1)   
	                hs = hs + "0" + stmp;   
	               else   
	                hs = hs + stmp;   
	           }   
	           return hs.toUpperCase();   
	     } 		

	  
	  
	  @Override
	  public void run()
	  {  
		  	String ip = host;
		  	String port_http = port; 
		  	String account_id = username;
		  	String account_pwd = password;
	    	
	        String loginUrl=new StringBuilder("http://").append(ip).append(':').append(port_http).append("/loginAuth").toString();
	        String statusUrl=new StringBuilder("http://").append(ip).append(':').append(port_http).append("/api/device/status").toString();
	        // Recording index for one device and day: /api/record/deviceId/<id>/date/<date>.
	        String recordUrl = new StringBuilder("http://").append(ip).append(':').append(port_http).append("/api/record/deviceId/").append(deviceId).append("/date/").append(date).toString();
	        
	        String strStatusResponse = "";
	        String strRecordResponse = "";	        
	        //-- Login server			        
	        httpPostLogin(loginUrl, account_id, account_pwd, false);

    		// No cookie came back from login, so the data URL is requested with the form POST and
    		// hashed password, and that body is used as the response.
    		if((session==null||session.equals("")) && (sessionSig==null||sessionSig.equals("")) && (connectSid==null||connectSid.equals("")) && (jSessionId==null||jSessionId.equals("")))
			{
    			if(type == 1)
				{
    				//1.Do status list thread
    				strStatusResponse = httpPostLogin(statusUrl, account_id, account_pwd, true);
    			}
    			else if(type == 2)
    			{
    				//2. Do pb time thread
    				strRecordResponse = httpPostLogin(recordUrl, account_id, account_pwd, true);
    			}
    		}
    		else
    		{
    			if(type == 1)
				{
    				//1.Do status list thread
    				strStatusResponse = httpGet(statusUrl);
    			}
    			else if(type == 2)
    			{
    				//2. Do pb time thread
    				strRecordResponse = httpGet(recordUrl);
    			}
    		}
    		
    	   
		    // Status results are posted unparsed and may be null or "".
		    Message msg = new Message();
		    		    
				if(type == 1)
				{
					if(messageWhat > 0)
					{
						msg.what = messageWhat;
						msg.obj = strStatusResponse;
						 
						handler.sendMessage(msg);
					}
				}
				else if(type == 2)
				{
					if(messageWhat > 0)
					{
						// A null response posts a null list. Otherwise the list starts empty and
						// stays empty if the body is "" or has no data entries.
						List playBaclList = (strRecordResponse == null) ? null : new ArrayList();
						
						try { 
							if (strRecordResponse != null && !strRecordResponse.equals("")) 
							{
								// The keys deviceId, hasData and data must exist with those types;
								// a missing key throws, and the catch below posts null.
								JSONObject newsNumObject = new JSONObject(strRecordResponse);
								String msg_uid = newsNumObject.getString("deviceId");
								String msg_has_data = String.valueOf(newsNumObject.getBoolean("hasData"));
								
								JSONArray jsonObjectPrefixArray = newsNumObject.getJSONArray("data");
								if (jsonObjectPrefixArray.length() > 0) 
								{	
									int indexOfHour = 0;
									int indexOfMinute = 0;
									
									int hasData =0;
									int nowStat = 0;
									int iHour_total = 0;
									int iMin_start = 0;
									
									boolean b_find = true;
									
									String st = "";
									String et = "";
									 
									for(int i=0; i<jsonObjectPrefixArray.length(); i++)
									{
										JSONObject jo = (JSONObject) jsonObjectPrefixArray.get(i);
										indexOfHour = jo.getInt("hourIndex");
										// Read only to require an integer hourLabel; a missing one
										// also ends in a null list.
										jo.getInt("hourLabel"); 
										JSONArray jo_raw_ary = jo.getJSONArray("raw");
										
										// Hours outside 0..23 are skipped. iHour_total records the
										// last accepted hour for the tail range.
										if(indexOfHour < 0 || indexOfHour > 23) 
											continue;
										
										iHour_total = jo.getInt("hourIndex");
										
										// Each raw entry's index is its minute; a non-integer
										// entry fails the cast and posts null.
										for(int idx=0; idx<jo_raw_ary.length(); idx++)
										{
											indexOfMinute = idx;
											hasData = (Integer) jo_raw_ary.get(idx);
											
											// The hhmm value is formed as hour*100 + minute and
											// must not exceed 2359.
											if( (indexOfHour*100+indexOfMinute)<0 || (indexOfHour*100+indexOfMinute)>2359 )
												continue;
											 
											// An open range (b_find false) whose value changes is
											// closed one minute earlier at :59; minute 0 wraps to
											// minute 59 of the previous hour. A change to another
											// non-zero value closes the range and opens a new one
											// at this minute.
											if(!b_find && (hasData!=nowStat))
											{
												int iend_h = indexOfHour;
												int iend_m = indexOfMinute;
												
												if(indexOfMinute == 0)
												{
													iend_h = indexOfHour - 1;
													iend_m = 59;
												}
												else
												{
													iend_m = indexOfMinute - 1;
												}
												
												// Hours and minutes are zero-padded to two digits,
												// giving "<date> HH:MM:59".
												et = date + " " + (iend_h<10?"0"+iend_h:iend_h) + ":" + (iend_m<10?"0"+iend_m:iend_m) + ":" + "59";												
												HashMap tmpMap = new HashMap();
												tmpMap.put("PB_START", st);
												tmpMap.put("PB_END", et);
												playBaclList.add(tmpMap);
												
												nowStat = hasData;
												
												if(hasData != 0)
												{
													b_find = false;
													st = date + " " + (indexOfHour<10?"0"+indexOfHour:indexOfHour) + ":" + (indexOfMinute<10?"0"+indexOfMinute:indexOfMinute) + ":" + "00";
												}
												else
												{
													st = "";
													b_find = true;
												}
											}
											
											// Opens a range when no range is open. Trace for hour
											// 1 with raw [0,1,1,0]: minute 1 opens "<date>
											// 01:01:00", minute 3 closes it as "<date> 01:02:59".
											if( (hasData!=0) && b_find)
											{
												b_find = false;
												st = date + " " + (indexOfHour<10?"0"+indexOfHour:indexOfHour) + ":" + (indexOfMinute<10?"0"+indexOfMinute:indexOfMinute) + ":" + "00";
												nowStat = hasData;
											}
											
											// The last processed minute, used with iHour_total to
											// end a range still open after the loop.
											iMin_start = indexOfMinute;
										}
									}
									
									//補尾巴
									if(!st.equals(""))
									{
										// The still-open range ends at the last processed hour and
										// minute, so data through minute 59 of hour 23 ends at
										// "23:59:59".
										et = date + " " + (iHour_total<10?"0"+iHour_total:iHour_total) + ":" + (iMin_start<10?"0"+iMin_start:iMin_start) + ":" + "59";
										HashMap tmpMap = new HashMap();
										tmpMap.put("PB_START", st);
										tmpMap.put("PB_END", et);
										playBaclList.add(tmpMap);
									}
  
								}
								else
								{
									Log.i("TAG", "No playBack List~~");
								}
					
							}
				        } 
				        catch (Exception e) 
				        {
				        	e.printStackTrace();
				        	playBaclList = null;
				        }
						
						// Posts the list of PB_START/PB_END maps, or null after a parse error.
						msg.what = messageWhat;
						msg.obj = playBaclList;				 
						handler.sendMessage(msg);
					}
				}
	        	        
	  }
	  
}
