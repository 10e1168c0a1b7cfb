/*
 * Binary TCP client with two request/reply exchanges. One logs in and reads a device list, and the
 * other sends a relay request and reads a relay server's IPv4 address and port. Each run method
 * opens its own socket when `socket` is null and then loops a small state machine over the shared
 * `state` field: Connect scans for a reply header, HasData parses the body, and Error makes the
 * loop close the socket. Requests and replies use the ASCII header "3GAP" + "V104" (replies may
 * also carry "V105"), followed by 4-byte little-endian integers and fixed-width, zero-padded
 * string fields. Both methods close the socket before returning.
 */
package com.jalviria.vehicle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VEHICLE_Srv 
{
	/**
	 * Values of `state`: Connect waits for a reply header, HasData parses the reply body, and
	 * Error (or any other value) is handled by the switch's default branch.
	 */
	final static int  GetRelayServer_Connect = 201;
	final static int  GetRelayServer_HasData = 202;
	final static int  GetRelayServer_Error   = 100;
	
	private Map resultMap = null;
	
    private Socket socket;
    /**
     * Static, so the address found by one instance is what getrelayHost and getrelayPort return on
     * every instance.
     */
    private static String relayHost = "";
    private static int relayPort = 8900;
    private InputStream inputStream;	
    private OutputStream outputStream;
    
	/**
	 * Filled by runVDVR_GetDeviceList with one single-entry map per device, id to name; null until
	 * that method first opens a socket.
	 */
	private List vDvrList = null;
    
	/**
	 * Current step of whichever run method is active; it persists between loop passes and is reset
	 * to Connect each time a socket is opened.
	 */
	private int state;
	private boolean closing;
	
	private String serverHost = "";
	private String serverPort = "";
	private String userId = "";
	private String password = "";
    private String deviceName = "";
    private String deviceId = "";
    
    /**
     * Set before every return of runVDVR_GetDeviceList, on success or failure, and not reset
     * anywhere in this class.
     */
    private boolean deviceListEnd = false; //裝置列表是否收完  
    
	private boolean b_fService = true;	
	
	/**
	 * Only stores settings and opens no connection. The port stays a string and is parsed with
	 * Integer.valueOf at connect time, so a non-numeric port throws inside the run loops.
	 */
	public VEHICLE_Srv(String host, String port, String _uid, String _pwd) 
	{
		socket=null;
		inputStream=null;
		outputStream=null;
		vDvrList = null;
		state=0;
		closing=false;
		
		serverHost = host;
		serverPort = port;
		userId = _uid;
		password = _pwd;
	}
	
    /**
     * Relay request, command 134. Offsets: 0 magic, 8 tick, 12 command, 16 size, 20 uid, 52 pwd,
     * 84 cookie uid, 116 keepalive, 120 size, 124 count, 128 device id, 192 request tick, then two
     * zero words.
     */
    private byte[] buildRelayRequest(int tick, String uid, String pwd, String devid, String strCookieUid)
    {
    	int cnt = 0;
    	int p = 0;
		byte[] buf = new byte[500];
    	for(cnt=0; cnt < 500; cnt++)
    	{
    		buf[cnt]=0;
    	}
		
        System.arraycopy("3GAP".getBytes(), 0, buf, p, "3GAP".getBytes().length);
        p += "3GAP".getBytes().length;
        System.arraycopy("V104".getBytes(), 0, buf, p, "V104".getBytes().length);
        p += "V104".getBytes().length;
        // This slot is fixed at 1; the tick argument is only used further down, as tick+1 at
        // offset 192.
        System.arraycopy(intToBytes(1), 0, buf, p, 4);  // tick=1
        p += 4;
        System.arraycopy(intToBytes(134), 0, buf, p, 4);  // cmd_code=134
        p += 4;
        System.arraycopy(intToBytes(84), 0, buf, p, 4); // struct_size
        p += 4;               
        // Strings are encoded with the platform default charset and copied at their full byte
        // length, while p advances by the field's fixed width (32 bytes here, 64 for the device
        // id); shorter values are left zero-padded by the cleared buffer.
        System.arraycopy(uid.getBytes(), 0, buf, p, uid.getBytes().length); // uid 
        p += 32;
        System.arraycopy(pwd.getBytes(), 0, buf, p, pwd.getBytes().length); // pwd 
        p += 32;
        System.arraycopy(strCookieUid.getBytes(), 0, buf, p, strCookieUid.getBytes().length); // cookieUid 
        p += 32;
        System.arraycopy(intToBytes(1), 0, buf, p, 4); // keepalive
        p += 4;
        System.arraycopy(intToBytes(84), 0, buf, p, 4); //stru size
        p += 4;
        System.arraycopy(intToBytes(1), 0, buf, p, 4); //count
        p += 4;
        System.arraycopy(devid.getBytes(), 0, buf, p, devid.getBytes().length); //device id
        p += 64;
        // Offset 192 holds tick+1, so a caller passing 5 sends 6.
        System.arraycopy(intToBytes(tick+1), 0, buf, p, 4); //request local tick
        p += 4;
        System.arraycopy(intToBytes(0), 0, buf, p, 4);
        p += 4;
        System.arraycopy(intToBytes(0), 0, buf, p, 4);
		
        // The whole 500-byte buffer is returned and sent, even though the fields end at offset
        // 204; the rest stays zero.
        return buf;
    }
    
   
    /**
     * Login request, command 130, declared struct size 284: magic at 0, tick 1 at 8, command at
     * 12, size at 16, then uid at 20, pwd at 52 and cookie uid at 84, each in a 32-byte slot, and
     * a zero word at 116.
     */
    private byte[] buildLoginRequest(String uid, String pwd, String cookieUid_str)
    {
    	int cnt = 0;
    	int p = 0;
		byte[] buf = new byte[500];
    	for(cnt=0; cnt < 500; cnt++)
    	{
    		buf[cnt]=0;
    	}
		
        System.arraycopy("3GAP".getBytes(), 0, buf, p, "3GAP".getBytes().length);
        p += "3GAP".getBytes().length;
        System.arraycopy("V104".getBytes(), 0, buf, p, "V104".getBytes().length);
        p += "V104".getBytes().length;
        System.arraycopy(intToBytes(1), 0, buf, p, 4);  // tick=1
        p += 4;
        System.arraycopy(intToBytes(130), 0, buf, p, 4);  // cmd_code=130
        p += 4;
        System.arraycopy(intToBytes(284), 0, buf, p, 4); // struct size
        p += 4;
        System.arraycopy(uid.getBytes(), 0, buf, p, uid.getBytes().length); // uid 
        p += 32;
        System.arraycopy(pwd.getBytes(), 0, buf, p, pwd.getBytes().length); // pwd 
        p += 32;
        // Only the cookie uid is clipped to its 32-byte slot with Math.min; uid and pwd are copied
        // at full length.
        System.arraycopy(cookieUid_str.getBytes(), 0, buf, p, Math.min(cookieUid_str.getBytes().length, 32)); // cookieUid
        p += 32;
        System.arraycopy(intToBytes(0), 0, buf, p, 4);

        return buf;
    }		
    
    /**
     * Little-endian decode of bytes[0..3]: bytes[3] is shifted in first, so {0x01, 0x80, 0x00,
     * 0x00} gives 0x8001 = 32769.
     */
    private static int bytesToInt(byte[] bytes) 
    {
      int r = 0;
      for (int i=3; i>=0; i--) {
        r <<= 8;
        r |= (bytes[i] & 0x00ff);
      }
      return r;
    }
    
    /**
     * Repeats reads until len bytes have arrived, because a single socket read may return fewer.
     * It returns fewer than len only at end of stream. A read timeout surfaces as an exception to
     * the caller.
     */
    private int readFully(byte[] b, int len) throws IOException
    {
        int total = 0;
        while (total < len)
        {
            int n = inputStream.read(b, total, len - total);
            if (n < 0)
                break;
            total += n;
        }
        return total;
    }
    
    /**
     * Little-endian encode: each pass stores the current top byte at index i, from 3 down to 0,
     * then shifts v left. So 134 (0x86) becomes {0x86, 0, 0, 0} and 84 becomes {0x54, 0, 0, 0}.
     */
    private static byte[] intToBytes(int v) {
        byte[] bytes=new byte[4];
        for (int i=3; i>=0; i--) 
        {
            bytes[i]= Integer.valueOf(v>>>24).byteValue();
            v<<=8;
        }
        return bytes;
    }
    
    public String getrelayHost()
    {
    	return relayHost;
    }
    
    public int getrelayPort()
    {
    	return relayPort;
    }
    
    public List getvDvrList()
    {
    	return this.vDvrList;
    }    
    
    public boolean isGetDeviceListEnd()
    {
    	return deviceListEnd;
    }
    
    /**
     * Logs in once and reads the device list into vDvrList. It returns true only if every
     * announced record was parsed. It makes no retries: a connect failure, a timeout or a protocol
     * mismatch ends with false.
     */
    public boolean runVDVR_GetDeviceList()
    {
    	int natin;
    	int cnt = 0;
    	
    	byte[] aryHeader = new byte[8];
    	byte[] aryByte = new byte[1];
    	byte[] aryInt = new byte[4];
    	byte[] aryStr = new byte[200];
    	
    	resultMap = new HashMap();
    	
        Map dvrMap = new HashMap();
    	
    	while (b_fService) 
    	{
    		try
    		{
    			// 取Relay Server 的IP Address及Port
    			if (socket == null)
    			{
                    // A fresh list replaces the old one on each connect, so a reference obtained
                    // earlier from getvDvrList keeps the old contents.
                    vDvrList = new ArrayList();
    				
                    state = GetRelayServer_Connect;
                    
                    socket = new Socket();
                    
                    // 3-second connect timeout; any failure here jumps to the outer catch and ends
                    // the method with false.
                    socket.connect(new InetSocketAddress(serverHost, Integer.valueOf(serverPort)), 3 * 1000);
                    
                    inputStream = socket.getInputStream();
                    outputStream = socket.getOutputStream();
                    
                    //uid單一登入設定
                    String ssTime = String.valueOf(System.currentTimeMillis() / 1000);
                    // The cookie uid is "<userId>-" plus at most the last eight digits of the
                    // epoch seconds, so a ten-digit value loses its first two digits.
                    if( ssTime.length() > 8 )
                    	ssTime = ssTime.substring(ssTime.length() - 8);
                    String _cookieUid = userId + "-" + ssTime;                    
                    
                    // 3-second read timeout: a server silent for that long throws, which breaks
                    // the loop and returns false.
                    socket.setSoTimeout(3 * 1000);
                    //透過TCP 送出Request Packet
                    Thread.sleep(200);
                    
                    byte bt[] = buildLoginRequest(userId, password, _cookieUid);
                    outputStream.write(bt);
                    outputStream.flush();
                    
    			}  

    			// After the single login write, each loop pass handles one step, chosen by state.
    			switch (state) 
    			{
    			case GetRelayServer_Connect: //連線接收要求要求裝置列表回應
    				
    				// Reads one byte per pass, so leading junk before the header is skipped byte
    				// by byte.
    				natin = inputStream.read(aryByte, 0, 1);
    				
    				if (natin == 1)// have a byte in.
    				{
    					// Read Header
    					for (int i = 0; i < 7; i++)
    						aryHeader[i] = aryHeader[i + 1];
    					
    					// Sliding 8-byte window: each byte shifts the older ones left, so the
    					// header matches as soon as its last byte arrives, wherever it starts in
    					// the stream.
    					aryHeader[7] = aryByte[0];
            			
                        boolean bGot = false;
                        boolean bv4 = false;
                        boolean bv5 = false;
                        if (Arrays.equals(aryHeader, "3GAPV104".getBytes())) 
                        {
                            bGot = true;
                            bv4 = true;
                        }
                        else if (Arrays.equals(aryHeader, "3GAPV105".getBytes())) 
                        {
                            bGot = true;
                            bv5 = true;
                        }                        
                        
                        // After a header match, the fixed fields follow. Any short read or
                        // unexpected value below falls through to the Error assignment.
                        if(bGot && (bv4 || bv5)) 
                        {
                        	// tick
                        	natin = inputStream.read(aryStr, 0, 4);
                        	
                        	if(natin >= 4)
                        	{
                        		// cmd_code = 32769
                        		natin = inputStream.read(aryInt, 0, 4);
                        		
                        		// The reply command must be 32769, which arrives little-endian as
                        		// bytes 01 80 00 00.
                        		if( (natin >= 4) && (bytesToInt(aryInt) == 32769) )
                        		{
                                	// struct_size
                        		    natin = inputStream.read(aryInt, 0, 4);
                        		    
                        		    if( (natin >= 4) )
                        		    {
                        		    	int nStruct = bytesToInt(aryInt);
                        		    	
                        		    	// The struct size is only checked to be at least 8;
                        		    	// exactly 100 bytes are then skipped whatever its value.
                        		    	if (nStruct >= 8)
                        		    	{
                            				natin = readFully(aryStr, 100);
                            				
                            				if( natin >= 100 )
                            				{
                                            	// device count
                                			    natin = inputStream.read(aryInt, 0, 4);
                                			    if( natin >= 4 )
                                			    {
                                            		// Number of device records that HasData will read;
                                            		// it is not bounds-checked here.
                                            		cnt = bytesToInt(aryInt);
                                            		
                                            		state = GetRelayServer_HasData;
                                            		// continue skips the break so the next pass enters
                                            		// HasData directly, without scanning for another
                                            		// header.
                                            		continue;
                            				}
                            				}
                        				}
                        		    }
                        		}
                        	}
                    		
                        	// A recognised header followed by bad fields; the next pass takes the
                        	// default branch, which closes the socket and returns false.
                        	state = GetRelayServer_Error;
                    	}                		
    				}
                    else if( natin < 0 ) // error.
                    {
                    	// read returned -1, so the server closed the stream.
                    	state = GetRelayServer_Error;
                    }           			                
                    
    				break;
    				
    			case GetRelayServer_HasData://導入裝置列表資料
    				// Both collections are emptied before parsing, so a failed parse leaves only
    				// the records read before the error.
    				vDvrList.clear();
    				resultMap.clear();

    				// A count of zero or below runs no iterations and the method returns true with
    				// an empty list.
    				for(int i=0; i<cnt ;i++)
    				{
    					deviceName = "";
    					deviceId = "";
    					
    					// Waits 30 ms before each record.
    					Thread.sleep(30); //減速
    					
    					// Each record: a 4-byte total length, a 64-byte name, a 32-byte id, then
    					// the rest of the record, which is skipped.
    					if((natin = readFully(aryInt, 4)) >= 4)
    					{
        	    			// device_name
        					int navail = bytesToInt(aryInt);
        					// Zeroing first guarantees the terminator scan below stops within the
        					// 64 bytes just read plus one, even if the name has no zero byte.
        					for(int k=0; k<200; k++)
        						aryStr[k] = 0;
        					natin = readFully(aryStr, 64);
        					
        					if(natin >= 64)
        					{
        						int k = 0;
        						
        						while(k<200)
        						{
        							if(aryStr[k]==0)
        							{
        								break;
        							}
        							
        							k++;
        						}
    		                	

        						// The name is decoded as UTF-8 up to its first zero byte.
        						deviceName = new String(aryStr, 0, k, "UTF-8");
        						

                            	// device_id
        						for(int k1=0; k1<200; k1++)
        							aryStr[k1] = 0;
        						natin = readFully(aryStr, 32);
        						
        						if(natin >= 32)
        						{
            						k = 0;
            						while(k<200)
            						{
            							if(aryStr[k]==0)
            							{
            								break;
            							}
            							
            							k++;
            						}
        		                	

        						    deviceId = new String(aryStr, 0, k, "UTF-8");
        						                          	

            						// Bytes left after the 100 already read (4 + 64 + 32); a
            						// record length of 120 leaves 20 to skip.
            						int nInterval = navail - 100;    
                                	// skip the rest of the record
            						if(nInterval < 0 || nInterval > aryStr.length)
            						{
            							state = GetRelayServer_Error;
            							break;
            						}
            						natin = readFully(aryStr, nInterval); 
                                  
            						if(natin >= nInterval)
            						{
                		       			// Each device becomes its own single-entry map, keyed by
                		       			// id.
                		       			Map mItem = new HashMap();
                		                mItem.put(deviceId, deviceName);
                                        vDvrList.add(mItem);
                                        
                                        continue;
            						}            							
        						}
    						}
    					}
    					
    					// Reached only by a short read in this record; parsing stops here and the
    					// method returns false.
    					state = GetRelayServer_Error;
    					break;
    				}

        			// Closed after one list either way; true only when state was not set to Error
        			// during the records.
        			deviceListEnd = true;
    				closeSocket();
    				return state != GetRelayServer_Error;
    					
    			// Error state: closes the socket and reports failure.
    			default: 
    				try 
    				{
    					closeSocket();
    					
    			        deviceListEnd = true;
    			        
			            return false;
    				}
    				catch (Exception e) 
    				{
    					e.printStackTrace();
    				}    				    				
    			}
    		} catch (Exception e) 
    		{
                // Any I/O or parse exception, including a read timeout, leaves the loop for the
                // shared cleanup below.
                break;
    		}    		
    	}
    	
        deviceListEnd = true;
        closeSocket();
        
        return false;
    }    
    
    /**
     * Asks the server for the relay address of device uid and stores it in the static relayHost
     * and relayPort. Unlike the device-list call, failures are retried on a new socket after a
     * 1-second pause, up to five connections in all.
     */
    public boolean runVDVR_GetRelaySrvAddr(String uid, int tick)
    {
    	int natin;
    	int idx = 0;
    	int nGetBytes = 0;
    	
    	byte[] aryHeader = new byte[8];
    	byte[] aryByte = new byte[1];
    	byte[] aryInt = new byte[4];
    	byte[] aryStr = new byte[200];
    	
    	while (b_fService) 
    	{
    		try
    		{
    			// 取Relay Server 的IP Address及Port
    			if (socket == null)
    			{
                    // Counts sockets opened by this call; the sixth attempt returns false, so at
                    // most five connections are tried.
                    idx++;
                    if(idx>5)
                    {
                    	closeSocket();
                    	return false;
                    }
                    state = GetRelayServer_Connect;
                    
                    socket = new Socket();
                    
                    socket.connect(new InetSocketAddress(serverHost, Integer.valueOf(serverPort)), 3 * 1000);
                    
                    inputStream = socket.getInputStream();
                    outputStream = socket.getOutputStream();
                    socket.setSoTimeout(3 * 1000);
                    
                    //uid單一登入設定
                    String ssTime = String.valueOf(System.currentTimeMillis() / 1000);
                    if( ssTime.length() > 8 )
                    	ssTime = ssTime.substring(ssTime.length() - 8);
                    String _cookieUid = userId + "-" + ssTime;
                    
                    // uid goes into the 64-byte device id slot, and the caller's tick is sent as
                    // tick+1.
                    byte bt[] = buildRelayRequest(tick, userId, password, uid, _cookieUid );
                    outputStream.write(bt);
                    
    			}  

    			switch (this.state) 
    			{
    			case GetRelayServer_Connect: //連線接收要求要求裝置列表回應
    				natin = inputStream.read(aryByte, 0, 1);
    				
    				if (natin == 1)// have a byte in.
    				{
    					// Read Header
    					for (int i = 0; i < 7; i++)
    						aryHeader[i] = aryHeader[i + 1];
    					
    					aryHeader[7] = aryByte[0];
            			
                        boolean bGot = false;
                        boolean bv4 = false;
                        boolean bv5 = false;
                        if (Arrays.equals(aryHeader, "3GAPV104".getBytes())) 
                        {
                            bGot = true;
                            bv4 = true;
                        }
                        else if (Arrays.equals(aryHeader, "3GAPV105".getBytes())) 
                        {
                            bGot = true;
                            bv5 = true;
                        }                        
                        
                        if(bGot && (bv4 || bv5)) 
                        {
                        	// tick
                        	natin = inputStream.read(aryStr, 0, 4);
                        	
                        	if(natin >= 4)
                        	{
                        		// cmd_code
                        		natin = inputStream.read(aryInt, 0, 4);
                        		
                        		if( (natin >= 4) && (bytesToInt(aryInt) == 32769) )
                        		{
                                	// struct_size
                        		    natin = inputStream.read(aryInt, 0, 4);
                        		    if( (natin >= 4) )
                        		    {
                        		    	nGetBytes = bytesToInt(aryInt);
                        		    	
                        		    	// Guards the later read of nGetBytes-8 bytes into the
                        		    	// 200-byte buffer: the size must be between 8 and 208.
                        		    	if( nGetBytes >= 8 && nGetBytes - 8 <= aryStr.length )
                        		    	{
                        					// A single read of 104 bytes that are not used; if it
                        					// returns fewer, state becomes Error.
                        					natin = inputStream.read(aryStr, 0, 104);
                        					
                        					if( natin >= 104 )
                        					{
                        						state = GetRelayServer_HasData;
                        						continue;
                        					}
                        				}
                        		    }
                        		}
                        	}
                    		
                        	state = GetRelayServer_Error;
                    	}                		
    				}              	
    				else if( natin < 0 ) // error.
    				{
    					state = GetRelayServer_Error;
    				}
    				
    				break;
    				
    			case GetRelayServer_HasData://得到relay server address
    				// Resets the shared values first. The port keeps 8900 unless a full port is
    				// read, while the host may be set even if the port read then fails.
    				relayHost = "";
    				relayPort = 8900;

					// Skips the remaining nGetBytes-8 bytes in one read; a size of exactly 8 reads
					// nothing and passes the check.
					natin = inputStream.read(aryStr, 0, nGetBytes-8);      		  

                    if(natin >= (nGetBytes-8))
                    {
    	    			// relay_ip
    	    			int bRet = 0;
    	    			   
                        int[] arrayInt = new int[4];
    		       		
    		       		boolean bResult=true;
    		       		
                        // Get relay_ip
                        for(int i=0; i<4; i++)  // Get 4 ip segment
                        {
                            // Four address bytes, each masked to 0..255 so values above 127 are
                            // not negative.
                            if(inputStream.read(aryByte, 0, 1)>0) 
                            {
                            	arrayInt[i] = (int) (aryByte[0] & 0xff);
                            }
                            else 
                            {
                            	bResult = false;
                                break;
                            }
                        }                    
		       		
                        // Output ip
                        if(bResult){
                            // Dotted form in arrival order: bytes a, b, c, d become "a.b.c.d".
                            relayHost = String.format("%d.%d.%d.%d", arrayInt[0], arrayInt[1], arrayInt[2], arrayInt[3]);

		       				// relay_port
		       				if(readFully(aryInt, 4)>=4) 
		       				{
		       					bRet = 1;
		       					// Little-endian port: bytes {0xC4, 0x22, 0x00, 0x00} give 0x22C4 =
		       					// 8900.
		       					relayPort = bytesToInt(aryInt);                   
		       				}
                        }
			       		
			       		// Success only if both the address and the port were read in full.
			       		if( bRet == 1 ) {
			       			closeSocket();
                            return true;
			       		}
			       		
			       		state = GetRelayServer_Error;
                    }
                    else
                    	state = GetRelayServer_Error;
    				break;
    				
    			// Error state: the socket is closed and set to null, so after the pause the next
    			// pass reconnects and counts another attempt.
    			default: 
    				try 
    				{
    					closeSocket();

    			        try 
    			        {
    			            Thread.sleep(1000);
    			        } 
    			        catch (Exception e) 
    			        {
    			            e.printStackTrace();
    			        }
    					
    				}
    				catch (Exception e) 
    				{
    					e.printStackTrace();
    				}    				    				
    			}
    		} catch (Exception e) 
    		{
    			// Exceptions, including connect failures and read timeouts, are retried the same
    			// way: close, wait 1 s, reconnect.
    			try 
    			{
    				closeSocket();
    			} catch (Exception e1) 
    			{
    				e1.printStackTrace();
    			}

		        try 
		        {
		            Thread.sleep(1000);
		        } 
		        catch (Exception e2) 
		        {
		            e2.printStackTrace();
		        }
    		}    		
    	}
    	
    	try 
    	{
    		closeSocket();
    	} catch (Exception e1) 
    	{
    		e1.printStackTrace();
    	}
    	
        return false;
    } 
    
    /**
     * Closes the input stream and the socket and sets both references to null, which is what makes
     * the run loops reconnect. Any exception is printed, not thrown.
     */
    private void closeSocket() 
    {
        try 
        {
            if (inputStream != null) 
            {
                inputStream.close();
                inputStream = null;
            }
            
            if (socket != null) 
            {
                if (!socket.isClosed()) 
                {
                    socket.close();
                }
                
                socket = null;
            }
        } catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
}
