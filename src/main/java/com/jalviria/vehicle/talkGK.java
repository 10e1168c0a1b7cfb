/*
 * Negotiates a voice-talk session and streams encoded audio to a relay server over TCP. The
 * constructor only sets up the FFmpeg audio encoder. start() then calls fetchRelayAddress, which
 * asks the login server for a relay IPv4 address and port and closes that socket afterwards.
 * sendVoice encodes raw PCM and passes the result to sendVoice_ffmpeg, which reuses the same
 * socket and stream fields to open the relay connection lazily, send a handshake, and forward
 * fixed 960-byte blocks through sendTalkPacket. Calls must follow that order, because
 * sendVoice_ffmpeg returns at once while relayHost is empty.
 */
package com.jalviria.vehicle;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Date;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.PointerPointer;
import org.bytedeco.javacpp.avcodec;
import org.bytedeco.javacpp.avutil;

public class talkGK {
	/**
	 * Reply-parser state for fetchRelayAddress: 201 waits for a reply header, 202 reads the result
	 * body, and 100 marks a failed attempt that closes and reconnects.
	 */
	private int state = 2;
	private String key= "";
	private String host= "";
	private String deviceId= "";
	private String accountId= "";
	private String portText= "";

	/**
	 * Volatile because setStop may clear it from another thread; both the relay lookup loop and
	 * start() poll it.
	 */
	private volatile boolean running = true;
	/**
	 * One socket and one stream pair are shared by the login exchange and the relay session;
	 * closeConnection resets all three together.
	 */
	private Socket socket = null;
	private InputStream inputStream =null;
	private OutputStream outputStream = null;
	
	private String relayHost= "";
	private int relayPort= 8900;
	/**
	 * Set only after the relay accepts the handshake; sendTalkPacket refuses to send while it is
	 * false.
	 */
	private boolean connected = false;

	/**
	 * Per-connection packet counter; closeConnection zeroes it, so the first packet on each new
	 * connection carries 1.
	 */
	private int sequence = 0;
	/**
	 * Holds encoded bytes that did not fill a whole 960-byte block and are prepended to the next
	 * call; closeConnection does not clear it.
	 */
	private byte[] pendingBuffer = null;
	private int pendingLength = 0;  
	
    private avcodec.AVCodec codec = null;
    private avcodec.AVCodecContext codecContext = null;
    private avcodec.AVPacket packet  =null; // 使用AVPacket
    private avutil.AVFrame frame = null; // 使用AVFrame
    private PointerPointer pointers =  null;	
    
	/**
	 * Stores the connection parameters and keeps the port as text, which fetchRelayAddress parses
	 * back. No network traffic happens here, and encoder errors are only logged, so the object is
	 * always returned.
	 */
	public talkGK(String key, String host, int port, String deviceId,String LoginName) {
		this.key= key;
		this.host= host;
		this.deviceId= deviceId;
		this.accountId= LoginName;
		this.portText= String.valueOf(port);

		try {
		    this.packet =new avcodec.AVPacket();
			avcodec.avcodec_register_all();
		    avcodec.av_init_packet(packet);
		    
		    packet.data(null);
		    packet.size(0);
	        codec = avcodec.avcodec_find_encoder(69643); // AV_CODEC_ID_ADPCM_G726
		    if (codec==null) {
		        Log.e("TAG","codec == null~~");
		    }
		    
	        // Encoder is configured for mono 16-bit signed samples at 8000 Hz; sendVoice relies on
	        // these settings to size each frame.
	        codecContext = avcodec.avcodec_alloc_context3(codec);
	        codecContext.bits_per_coded_sample(2);
	        codecContext.bit_rate(32000);
	        codecContext.sample_rate(8000);
	        codecContext.channels(1);
	        codecContext.sample_fmt(avutil.AV_SAMPLE_FMT_S16);
 	        avcodec.avcodec_open2(codecContext, codec, (PointerPointer) null);
	        Log.i("TAG","intiAV Success~~"); 

		} catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG","initAV:"+e.getMessage());
            return;
		}
	}

	/**
	 * Loops until it has a relay address or running becomes false. Each pass connects to the login
	 * server, sends one request, and scans the reply. A short read or an unexpected command sets
	 * state 100, which closes the socket and retries after a pause. Returns true with
	 * relayHost/relayPort set, or false only when stopped. The socket is always closed on return.
	 */
	private boolean fetchRelayAddress () {
		byte[] basebuf = new byte[8];
		byte[] buffer = new byte[1];
		byte[] b4 = new byte[4];
		byte[] b = new byte[200];
		relayHost = host;
		relayPort = 8900;
		// Counts only SocketException failures; ConnectException is caught earlier and timeouts
		// are not SocketExceptions, so neither one adds to it.
		int fail_count = 0;
		int result_size = 0;

		while( running ) {
			try {
				if (socket == null) {
					// After three such failures the lookup gives up and reports the login host
					// with port 8900 as the relay.
					if (fail_count >= 3) {
						// fall back to the login server itself
						relayHost = host;
						relayPort = 8900;
						closeConnection();
						return true;
					}
					state = 201;

					// connect to the login server and request the relay address
					Log.i("TAG", "001 runVDVR_GetRelaySrvAddr:" + host + "," + portText);
					socket = new Socket();
					// 30 s connect timeout; the 3 s read timeout below turns a silent server into
					// a SocketTimeoutException and a retry.
					socket.connect(new InetSocketAddress(host, Integer.valueOf(portText)), 30000);
					socket.setSoTimeout(3 * 1000);
					inputStream = socket.getInputStream();
					outputStream = socket.getOutputStream();

					// session id: deviceId-<last 8 digits of the unix time>
					String temp = String.valueOf(System.currentTimeMillis() / 1000);
					// Example: deviceId "D1" and a seconds value of 1234567890 give the session id
					// "D1-34567890".
					if (temp.length() > 8)
						temp = temp.substring(temp.length() - 8);
					temp = deviceId + "-" + temp;

					Log.i("TAG", "002 runVDVR_GetRelaySrvAddr:" + host + "," + portText);
					Log.i("TAG", "003 runVDVR_GetRelaySrvAddr:" + key + "," + deviceId + "," + accountId + "," + 0);
					byte[] inittestRequest = InitRequest_VDVR_GetRelaySrvAddr(0, deviceId, accountId, key, temp);
					outputStream.write(inittestRequest);
				}

				if (this.state == 201) {
					// scan byte by byte for the reply header
					int len = inputStream.read(buffer, 0, 1);
					if (len == 1) {
						// 3GAPV104, 3GAPV105 or 3GAPV103
						for (int i = 0; i < 7; i++)
							basebuf[i] = basebuf[i + 1];

						basebuf[7] = buffer[0];
						boolean V104OK = false, V105OK = false ,V103OK = false ;
						if ( Arrays.equals(basebuf, "3GAPV104".getBytes() )) {
							V104OK = true;
						}
						else if ( Arrays.equals( basebuf, "3GAPV105".getBytes() ) ) {
							V105OK = true;
						}
						else if( Arrays.equals( basebuf, "3GAPV103".getBytes() ) ) {
							V103OK = true;
						}

						if( V104OK || V105OK || V103OK) {
							// The 4 bytes after the header are read into b and ignored; the
							// command that follows is decoded little-endian.
							len = inputStream.read(b, 0, 4);
							if ( len >=4 && inputStream.read(b4, 0, 4) >= 4 ) {
								int cmd = toInt2(b4);
								// 32769 arrives as the bytes 01 80 00 00, because toInt2 reads
								// b4[3] as the most significant byte.
								if( cmd == 32769 ) {
									if (inputStream.read(b4, 0, 4) < 4) {
										this.state = 100;
										continue;
									}
									result_size = toInt2(b4);

									// A result_size under 8 is rejected, because state 202 reads
									// result_size - 8 more bytes.
									if (result_size < 8 || inputStream.read(b, 0, 104) < 104) {
										this.state = 100;
									} else {
										this.state = 202;
									}
									continue;

								}
								else {
									this.state = 100;
									continue;
								}
							}
							else {
								this.state = 100;
								continue;
							}
						}
						else
							continue;
					}
					else if( len < 0 ) {
						this.state = 100;
					}
					continue;
				}
				else if (this.state == 202) {
					// rest of the result, then the relay IPv4 address and port
					if (inputStream.read(b, 0, result_size - 8) >= result_size - 8 ) {
						int[] ips = new int[4];
						boolean ipOK = true;
						for (int j = 0; j < 4; j++) {
							if (inputStream.read(buffer, 0, 1) <= 0) {
								this.state = 100;
								ipOK = false;
								break;
							}
							// Masking with 0xff keeps octets above 127 positive, e.g. byte -64
							// becomes 192.
							ips[j] = buffer[0] & 0xff;
						}
						if (ipOK) {
							relayHost = String.format("%d.%d.%d.%d", ips[0], ips[1], ips[2], ips[3]);

							if (inputStream.read(b4, 0, 4) >= 4) {
								// The port is decoded with the same little-endian rule as the
								// command.
								relayPort = toInt2(b4);
								closeConnection();
								return true;
							}
						}
					}
					this.state = 100;
					continue;
				}
				// Reached when the state is neither 201 nor 202, for example 100 after a failed
				// reply; the socket is closed so the next pass reconnects.
				closeConnection();
				try {
					if( running )
						Thread.sleep(1000);
					else
						Thread.sleep(3000);
				} catch( Exception ex1 ) {
					ex1.printStackTrace();
				}
			}
			catch (SocketTimeoutException ex) {
				// Read or connect timeout: drop the socket and retry after 1 s while running.
				closeConnection();
				try {
					if( running )
						Thread.sleep(1000);
					else
						Thread.sleep(3000);
				} catch( Exception ex1 ) {
					ex1.printStackTrace();
				}
			} 
			catch (ConnectException ex) {
				closeConnection();
				try {
					if( running )
						Thread.sleep(2000);
					else
						Thread.sleep(3000);
				} catch( Exception ex1 ) {
					ex1.printStackTrace();
				}
			}
			catch (UnknownHostException e) {
				e.printStackTrace();
				closeConnection();
				try {
					if( running )
						Thread.sleep(2000);
					else
						Thread.sleep(3000);
				} catch( Exception ex1 ) {
					ex1.printStackTrace();
				}
			}
			catch (SocketException ex) {
				// Also reached when setStop closes the socket during a blocking read; running is
				// then false, so the loop ends after the sleep.
				fail_count++;
				closeConnection();
				try {
					if( running )
						Thread.sleep(2000);
					else
						Thread.sleep(3000);
				} catch( Exception ex1 ) {
					ex1.printStackTrace();
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				closeConnection();
				try {
					if( running )
						Thread.sleep(2000);
					else
						Thread.sleep(3000);
				} catch( Exception ex1 ) {
					ex1.printStackTrace();
				}
			}
		}

		// Only reached after setStop, so start() will clear relayHost.
		this.closeConnection();
		return false;
		}	
	
	
	//  headerId[4] version[4]  command[4]  size[4]
	
	public byte[] InitRequest_VDVR_GetRelaySrvAddr(int nSequence, String deviceID, String myID, String sKey,String sSessionID) {
    	// Layout: "3GAP" "V104", command, size, a constant, three 32-byte strings at offsets 20,
    	// 52 and 84, three ints at 116, a 64-byte key at 128, the sequence at 192 and two zero
    	// ints at 196. The rest of the 500 bytes stays zero, and all 500 are written.
    	int mBufferLen =500;
    	byte[] data =new byte[mBufferLen]; 
        for (int i=0; i<mBufferLen; i++)     
        	data[i]= 0;  


        //headerID[4]=3GAP
        byte[] temp = "3GAP".getBytes();
        System.arraycopy( temp, 0, data, 0, temp.length );
        int offset=  temp.length;        

        //version[4]=V104   
        temp = "V104".getBytes();
        System.arraycopy( temp, 0, data, offset, temp.length );
        offset+=  temp.length;        
        
        //  command[4] 
        byte[] intBytes =intToBytes(1);
        System.arraycopy( intBytes, 0, data, offset,4 );
        offset+=  4;        
        
        //  size[4]
        intBytes =intToBytes(134);
        System.arraycopy( intBytes, 0, data, offset,4 );
        offset+=  4; 

        intBytes =intToBytes(84);
        System.arraycopy( intBytes, 0, data, offset,4 );
        offset+=  4; 
        
        //  device UID[32]
        temp = deviceID.getBytes();   
        // Each string must fit its slot; a longer one runs into the next field, and one that
        // passes the buffer end throws.
        System.arraycopy( temp, 0, data, offset, temp.length );
        offset+=  32;
        
        //  Friend_UID[32]
        temp = myID.getBytes();
        System.arraycopy( temp, 0, data, offset, temp.length );
        offset+=  32;

        //  Session[32]
        temp = sSessionID.getBytes();
        System.arraycopy( temp, 0, data, offset, temp.length );
        offset+=  32;

        //  version
        intBytes =intToBytes(1);
        System.arraycopy( intBytes, 0, data, offset,4 );
        offset+=  4; 
       
        intBytes =intToBytes(84);
        System.arraycopy( intBytes, 0, data, offset,4 );
        offset+=  4; 
        
        intBytes =intToBytes(1);
        System.arraycopy( intBytes, 0, data, offset,4 );
        offset+=  4; 
              
        //  key[64]
        byte[] tmp = sKey.getBytes();
        System.arraycopy( tmp, 0, data, offset, sKey.getBytes().length );
        offset+=  64;                   
      
        //  sequence, starting at 1
        intBytes =intToBytes( nSequence+1 );
        System.arraycopy( intBytes, 0, data, offset,4 );
        offset+=  4; 
        
        //  stream ID 1
        intBytes =intToBytes( 0 );
        System.arraycopy( intBytes, 0, data, offset,4 );
        offset+=  4; 
         
        //  stream ID 2
        intBytes =intToBytes(0 );
        System.arraycopy( intBytes, 0, data, offset,4 );
        offset+=  4; 
                 
        return data;
	 }
	 
	 
    // little-endian 4-byte encoding
    private static byte[] intToBytes( int value ) 
    { 
        // Writes the most significant byte into src[3] first, giving little-endian order:
        // 0x11223344 becomes {0x44, 0x33, 0x22, 0x11}, and 134 becomes {-122, 0, 0, 0}.
        byte[] src = new byte[4];
        for( int i=3; i>=0; i-- ) {
        int intTemp = value >>> 24;         
        src[i] = Integer.valueOf( intTemp ).byteValue();  
         value = value<<8; 
        }
        return src; 
    }	 

    
    /**
     * Builds the 180-byte relay handshake. sendVoice_ffmpeg passes accountId as friendUID, key as
     * session (64-byte slot) and the generated session id as deviceSession (32-byte slot). Fields
     * are zero-padded, and bytes 178 and 179 stay zero.
     */
    private byte[] buildTxHeader(String deviceId, String friendUID, String session, String deviceSession) {
      	int mBufferLen=180;
    	byte[] data =new byte[mBufferLen]; 
        for (int i=0; i<mBufferLen; i++)     
        	data[i]= 0;  

        //headerID[4]=3GTX
        byte[] temp = "3GTX".getBytes();
        System.arraycopy( temp, 0, data, 0, temp.length);
        int offset=  temp.length;           
        
        //version[4]=V100   
        temp = "V100".getBytes();
        System.arraycopy( temp, 0, data, offset, temp.length );
        offset+=  temp.length;               //  offset = 8

        //  command[4]
        byte[] intBytes =intToBytes(2);
        System.arraycopy( intBytes, 0, data, offset, 4);
        offset+= 4;               //  offset = 12

        //  length[4]
        intBytes =intToBytes(164);
        // 164 equals the 180-byte buffer minus the 16-byte header.
        System.arraycopy( intBytes, 0, data, offset, 4 );
        offset+= 4;               //  offset = 16
        
        //deviceId[32]
        temp = deviceId.getBytes();   
        System.arraycopy( temp, 0, data, offset, temp.length );
        offset+= 32;               //  offset = 48
        
        //friendUID[32]
        temp = friendUID.getBytes();
        System.arraycopy( temp, 0, data, offset, temp.length );
        offset+= 32;               //  offset = 80
        
        //deviceSession[32]
        temp = deviceSession.getBytes();
        System.arraycopy( temp, 0, data, offset, temp.length );
        offset+= 32;               //  offset = 112

        //session[64]
        temp = session.getBytes();
        System.arraycopy( temp, 0, data, offset, temp.length );
        offset+= 64;               //  offset = 176

        System.arraycopy( new byte[]{1}, 0, data, offset, 1 );
        offset+= 1;               //  offset = 177
        
        System.arraycopy( new byte[]{33}, 0, data, offset, 1);
        offset+= 1;               //  offset = 178
                
        System.arraycopy( new byte[1], 0, data, offset, 1 );
        
        return data;
    }    
    
           
    
    /**
     * Closes streams before the socket and ignores close errors. Each field is nulled so later
     * code sees socket == null and reconnects, and the connected flag and sequence are reset
     * together.
     */
    private void closeConnection() {
    	
        if (this.inputStream != null) {
            try {
            	this.inputStream.close();
            } catch (Exception ex) {
            }
            this.inputStream = null;
        }

        if (this.outputStream != null) {
            try {
            	this.outputStream.close();
            } catch (Exception ex) {
            }
            this.outputStream = null;
        }

        if (this.socket != null) {
        	try {
            	this.socket.close();
        	} catch (Exception ex) {
        	}
            this.socket = null;
        }
        
        this.connected = false;
        this.sequence  = 0;
    }
       
    /**
     * Clearing running before closing makes any blocked read fail, and prevents sendVoice_ffmpeg
     * from reopening a connection.
     */
    public void setStop() {
    	this.running = false;
    	closeConnection();
    }
        
    /**
     * Returns false at once if any parameter is null or empty. Because relayHost starts empty, the
     * first pass runs the lookup; a later call after success returns true without network traffic.
     * Since fetchRelayAddress fails only when stopped, this returns false only for bad input or
     * after setStop.
     */
    public boolean start() {
       if(host==null || host.equals("") || portText==null || portText.equals("") || deviceId==null || deviceId.equals("") || accountId==null || accountId.equals("") || key==null || key.equals(""))
           return false;

       while (this.running) { 
        	// fetchRelayAddress sets relayHost to host before trying; when it ends without a
        	// relay (stopped) relayHost is cleared again, so start returns false.
        	if (this.relayHost.equals(""))
        	{
                if (!fetchRelayAddress()) this.relayHost = "";
        	}
        	
        	if (!this.relayHost.equals("")) 
        	{
        		return true;
        	}
        	else 
        	{
        		try{
            	Thread.sleep( 1000 );
        		} catch( Exception ex ) {                }        		
        	}

        }
       return false;

    }    

	/**
	 * Little-endian decode of b[0..3]: b[3] is shifted in first, so {0x01, 0x80, 0, 0} gives
	 * 0x8001 = 32769. At least 4 bytes are required.
	 */
	public int toInt2(byte[] b)
    {
        int iOutcome = 0;
        byte bLoop;
        for (int i = 3; i >=0; i--)
        {
            bLoop = b[i];
            int k = bLoop & 0xFF;
            iOutcome = (iOutcome << 8) + k;
        }
        return iOutcome;
    }  
    
	// Converting a byte array to a hexadecimal string
	public String getHexString(byte[] b) {
		try {
			// Two lowercase hex digits per byte, e.g. {0x0A, (byte) 0xFF} gives "0aff"; a null
			// array throws inside the try and yields "".
			char[] chars = new char[2 * b.length];
			int k = 0;
			for (byte by : b) {
				int v = by & 0xFF;
				chars[k++] = Character.forDigit(v >>> 4, 16);
				chars[k++] = Character.forDigit(v & 0xF, 16);
			}
			return new String(chars);
		}
		catch (Exception ex) {
			String str = ex.getMessage();
			return "";
		}
	}	    
	
	/**
	 * Encodes one PCM clip into the reused AVPacket and forwards the bytes. The frame is allocated
	 * once and reset with av_frame_unref on each call. Null or empty input, a fill error, an
	 * encode error or a zero-size packet all send nothing.
	 */
	public void sendVoice(byte[] ad_Audioclip) {	   
		 byte[] Encoded_Buffer2=null;
		 
	        if(ad_Audioclip!=null && ad_Audioclip.length>0){
		        if(frame==null)
		        	frame = avutil.av_frame_alloc();
		        	
		        avutil.av_frame_unref(frame);
		        
		        // Frame size in samples: with 1 channel of 2-byte samples, a 320-byte clip gives
		        // 160 samples.
		        int nb_samples_ = ad_Audioclip.length / ( codecContext.channels() * avutil.av_get_bytes_per_sample( codecContext.sample_fmt())  );		        
		        frame.nb_samples(nb_samples_);
		        
		        BytePointer samples = new BytePointer(ad_Audioclip);
		        int ret = avcodec.avcodec_fill_audio_frame( frame,
		        			codecContext.channels(),
		        			codecContext.sample_fmt(),
		        			samples,
		        			ad_Audioclip.length,
		        			1);
		        if ( ret<0 ) {
		        	Log.e("TAG","avcodec_fill_audio_frame ret < 0");
		        }
		        else {
		        	int got_output2[] = new int[1];
		        	avcodec.av_packet_unref(packet); // drop the last output so the encoder allocates a fitting one
		        	int EC = avcodec.avcodec_encode_audio2( codecContext, packet, frame, got_output2 );
		        	// Released right after encoding; the frame points into this native copy, so it
		        	// cannot be freed before avcodec_encode_audio2 returns.
		        	samples.deallocate();
		        	if (EC >= 0) {
			        	// Copies packet.size() bytes out of native memory into a Java array so the
			        	// packet can be unreferenced on the next call.
			        	BytePointer p2 =new BytePointer(packet.data());
		        		Encoded_Buffer2 =new byte[packet.size()];
		        		p2.get(Encoded_Buffer2);
		        	}
		        	else {
		        		Log.e("TAG","avcodec_encode_audio2 < 0" );
		        	}		        		
		        		
		        }
	        }
	        if (Encoded_Buffer2!=null && Encoded_Buffer2.length>0) {
	            sendVoice_ffmpeg(Encoded_Buffer2);	        	
	        }

		}
	    
	/**
	 * Opens the relay connection on first use and waits for a 16-byte acceptance. It then joins
	 * pending bytes with the new buffer and sends whole 960-byte blocks. If the handshake fails,
	 * the connection closes and this buffer is dropped rather than kept in pendingBuffer. Any
	 * exception closes the socket, so the next call reconnects.
	 */
	public void sendVoice_ffmpeg(byte[] buffer) {
 		// A session stopped by setStop opens no new connection for audio still on its way.
 		if (this.relayHost.equals("") || !this.running)
		    return;

		try {
					if (this.socket == null) {
					    	  this.connected=false;
					    	  this.sequence=0;

				              // connect to the relay server
				              this.socket = new Socket();
				              socket.setSendBufferSize(5*1024);
				              socket.connect( new InetSocketAddress( this.relayHost, this.relayPort),
				            		  		  5 * 1000);
				              this.inputStream = this.socket.getInputStream();
				              this.outputStream = this.socket.getOutputStream();

				              // Send header         
				              String temp = String.valueOf(System.currentTimeMillis() / 1000);
				              if( temp.length() > 8 )
				                  temp = temp.substring( temp.length() - 8 );

				              temp = this.deviceId + "-" + temp;
				              // The key fills the 64-byte session slot and the generated id the
				              // 32-byte device-session slot.
				              byte[] message= buildTxHeader( this.deviceId, this.accountId, this.key, temp);
				              outputStream.write(message);

				              // a 16-byte reply accepts the talk session
				              byte contact[] = new byte[16];			              
				              // The handshake succeeds only if all 16 bytes arrive in a single
				              // read.
				              if (this.inputStream.read(contact) == 16) {
				            	  this.connected=true;
				              } else {
				            	  closeConnection();
				              }
				  }

					if (this.connected && this.socket != null) {
						// prepend the bytes left over from the last call and send in 960-byte blocks
						int remaining = this.pendingLength + buffer.length;
						byte[] data = new byte[remaining];
						if (this.pendingLength > 0)
							System.arraycopy( this.pendingBuffer, 0, data, 0, this.pendingLength );
						System.arraycopy( buffer, 0, data, this.pendingLength, buffer.length );

						int offset = 0;
						while (remaining >= 960) {
							byte[] block = new byte[960];
							System.arraycopy( data, offset, block, 0, 960 );
							// On a failed send, the unsent block and everything after it stay in
							// pendingBuffer; sendTalkPacket has already closed the socket, so the
							// next call reconnects and sends them first.
							if (!sendTalkPacket(block)) {
								Log.i("TAG","sendVoice_ffmpeg A003-1 Break~~");
								break;
							}
							remaining -= 960;
							offset += 960;
						}
						if (remaining > 0) {
							this.pendingBuffer = new byte[remaining];
							System.arraycopy( data, offset, this.pendingBuffer, 0, remaining );
						}
						this.pendingLength = remaining;
						return;
					}
            } catch (Exception ex) {
            	ex.printStackTrace();
            	Log.e("TAG","sendVoice_ffmpeg A003 Fail 001:" + ex.getMessage());
	          closeConnection();
			}
		
	}

	/**
	 * Wraps one 960-byte block in a 1032-byte packet: a 36-byte "3GTS" header with sequence,
	 * seconds timestamp and length, then the block split into two 480-byte halves. Returns false
	 * when not connected or when a write fails, after closing the connection.
	 */
	private boolean sendTalkPacket(byte[] message) {
		try {
			if (this.connected && this.socket != null && this.outputStream != null) {
				int mBufferLen =1032;
				// This local array hides the AVPacket field of the same name within this method.
				byte[] packet =new byte[mBufferLen]; 
		        for (int i=0; i<mBufferLen; i++)     
		        	packet[i]= 0;   

				int mBufferLen2 =36;
				byte[] packet4Header =new byte[mBufferLen2]; 
		        for (int i=0; i<mBufferLen2; i++)     
		        	packet4Header[i]= 0;

		        int offset=0;
		        
				// Incremented before use, so the first packet after a reset carries 1.
				this.sequence++;

				System.arraycopy( "3GTS".getBytes(), 0,
						packet4Header, offset, "3GTS".getBytes().length );
	            offset+=  "3GTS".getBytes().length;

	            System.arraycopy( "V100".getBytes(), 0, 
	            		packet4Header, offset,"V100".getBytes().length );
	            offset+=  "V100".getBytes().length ;
	            
				//  transmits sequence        4byte      
				byte[] intBytes =intToBytes(this.sequence );

	            System.arraycopy( intBytes, 0, packet4Header, offset, 4 );
	            offset+= 4;		             
	            
	            //time[4]
	            int time = (int) ( (new Date()).getTime() / 1000 );
	            intBytes =intToBytes(time);
	            System.arraycopy( intBytes, 0, packet4Header, offset, 4 );
	            offset+= 4;               

	            //length[4]
				intBytes =intToBytes(996);
	            System.arraycopy( intBytes, 0, packet4Header, offset, 4 );             
	            offset+= 4;               

	            // Bytes 20 to 25 hold the constants 1, 33, 0, 0, 65 and 3; bytes 26 to 35 stay
	            // zero.
	            System.arraycopy( new byte[]{1}, 0, packet4Header, offset, 1 );
	            offset+= 1;
	            System.arraycopy( new byte[]{33}, 0, packet4Header, offset, 1 );
	            offset+= 1;
	            System.arraycopy( new byte[1], 0, packet4Header, offset, 1 );
	            offset+= 1;
	            System.arraycopy( new byte[1], 0, packet4Header, offset, 1 );
	            offset+= 1;
	            System.arraycopy( new byte[]{65}, 0, packet4Header, offset, 1 );
	            offset+= 1;
	            System.arraycopy( new byte[]{3}, 0, packet4Header, offset, 1 );

	            System.arraycopy( packet4Header, 0, packet, 0, 36 );

	            // two 480-byte halves of the encoded block
	            packet[36]=1;
	            System.arraycopy( message, 0, packet, 40, 480 );
	            System.arraycopy( message, 480, packet, 536, 480 );

		        	outputStream.write(packet);
		        	outputStream.flush();

			      // flush is called for every packet, so each block goes out without waiting for
			      // the next one.
			      return true;
			}
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.e("TAG","sendTalkToGK_960 009 B002~~");
				closeConnection();
			} 
		
			return false;
	}
}
