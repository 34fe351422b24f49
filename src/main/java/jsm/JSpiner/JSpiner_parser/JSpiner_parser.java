package jsm.JSpiner.JSpiner_parser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class JSpiner_parser {
	
	// 시작 태그와 끝 태그로 구분된 첫 번째 데이터를 잘라서 반환한다.
	public static String cuttag(String _parsedata,String _parsetag,String _parsetag2)
	{
	     
	    String _tagst   = _parsetag;
	    String _taged   = _parsetag2;     
	    String xml    =  _parsedata;
	     
	    int _tagstl  = _tagst.length();
	    int _tagedl  = _taged.length();
	    int xmll  = xml.length();
	     
	    String findsttag  = "";
	    String findedtag  = "";
	     
	    String adddata   = "";
	    int datacount  = 0;
	    String[] imsidata  = new String[Math.max(700, xmll+2)]; 
	     
	    boolean tagstart  = false; 
	     
	    for(int i=_tagstl; i<= xmll-_tagedl; i++)
	    {
	        try{
	            // The start tag is compared with the _tagstl characters ending just before i;
	            // collection then begins right after it.
	            findsttag = xml.substring(i-_tagstl,i);
	            if(i!=0) 
	            {
	               findedtag = xml.substring(i,i+_tagedl); 
	            }
	                         
	            if(findsttag.equals(_tagst))
	            {
	                adddata= "";
	                tagstart = true;
	            }
	             
	            // Collection stops at the first character of the end tag, so only the text between
	            // the two tags is kept.
	            if(findedtag.equals(_taged))
	            {
	                tagstart = false;
	            }                         
	            // TAG 시작 택
	            if(tagstart)
	            {
	                 
	                adddata  = adddata+xml.substring(i,i+1);
	            }
	            // TAG 가 닫혀 있으면, 기존 데이터를 입력 후 임시공간을 비운다.
	            else 
	            {
	                if(!adddata.equals(""))
	                {
	                    datacount++;
	                    imsidata[datacount] = adddata;
	                    adddata = "";
	                }
	            }
	        }
	        catch (Exception e)
	        {

	        }
	    }
	    
	    // The pending text is always stored after the scan, even when empty, so with no match
	    // imsidata[1] is "" rather than null.
	    datacount++;
	    imsidata[datacount] = adddata;
	    adddata = "";
	     
	    // Results start at index 1; index 0 is never filled.
	    String  _parseddata = imsidata[1]; 
	    
	    return _parseddata;
	     
	}
	/*
	 * 웹사이트 주소를 통해 웹사이트의 정보를 읽어오는 메소드
	 */
	
	public static String getfile(String _site, String _encodetype) 
	{
		String xml = null;
		StringBuffer sBuffer = new StringBuffer();
		HttpURLConnection conn = null;
		try {
			String urlAddr = _site;
			// 읽어올 웹페이지 납입
			
			URL url = new URL(urlAddr);
	
			conn = (HttpURLConnection)url.openConnection();
			if(conn!=null)
			{
				conn.setConnectTimeout(20000);
				conn.setUseCaches(false);
				// A non-200 response gives "", while any exception gives null.
				if(conn.getResponseCode() == HttpURLConnection.HTTP_OK)
				{
					InputStreamReader isr = new InputStreamReader(conn.getInputStream(),_encodetype);
					BufferedReader br = new BufferedReader(isr);
					for(;;)
					{
						// readLine drops line breaks, so the result is all lines joined with
						// nothing between them.
						String line = br.readLine();
						if(line == null) break;
						sBuffer.append(line);
					}
					br.close();
				}
			}
			xml = sBuffer.toString(); //결과 스트링 Xml 에 저장
		} catch (Exception ex) {
			
		} finally {
			// 응답 코드나 읽기 오류와 상관없이 연결을 끊는다.
			if(conn!=null) conn.disconnect();
		}	
		return xml;
	}
	
	public static String[] parsedataarray(String _parsedata,String _parsetag,int parsenum)
	{
	     
	    String _tagst   = "<"+_parsetag;
	    String _taged   = "/"+_parsetag+">";     
	    String xml    = _parsedata;
	     
	    int _tagstl  = _tagst.length();
	    int _tagedl  = _taged.length();
	    int xmll  = xml.length();
	     
	    String findsttag  = "";
	    String findedtag  = "";
	     
	    String adddata   = "";
	    int datacount  = 0;
	    // At least 700 slots; each entry starts at its own position, so xmll+2 always holds them all.
	    String[] imsidata  = new String[Math.max(700, xmll+2)]; 
	     
	    boolean tagstart  = false; 
	     
	    // A position whose substrings fall outside the text throws, and the empty catch skips that
	    // position.
	    for(int i=_tagstl; i< xmll-_tagstl-1; i++)
	    {
	        try //Try - 오류 Catch - 해결 구문
	        {//xml.substring - 문자열을 특정 위치 부터, 특정 위치 까지 자름
	            // With tag "TEXT", _tagst is "<TEXT" (5 chars) and _taged is "/TEXT>" (6), so the
	            // 5 characters before i are checked; for "<TEXT>Hi</TEXT>" the collected entry is
	            // ">Hi<".
	            findsttag = xml.substring(i-_tagedl+1,i);
	            if(i!=0) 
	            {
	               findedtag = xml.substring(i,i+_tagedl); //가정 : i = 8, 시작TAG = TEXTSTART, xml.substring(i,i+_tagedl) = </TEXT 
	            }
	                         
	            if(findsttag.equals(_tagst)) //tagSt = <TEXT CutMe AfterCut = <TEXT 인지 여부 판단
	            {
	                adddata= ""; //TAGSt 가 맞다면 adddata 초기화, tagstart = true 로 변환 - 저장 시작 신호
	                tagstart = true;
	            }
	             
	            // Matching "/TEXT>" stops at the "/", so each entry ends with the "<" of the
	            // closing tag.
	            if(findedtag.equals(_taged)) //마찬가지/TEXT  = TAGed 인지 여부 판단
	            {
	                tagstart = false; // 저장 종료 신호
	            }                         
	            // TAG 시작 택
	            if(tagstart) // 저장 시작중이라면, 한칸 씩 탐색 후 xml.substring ex. CutME 추가 
	            {
	                 
	                adddata  = adddata+xml.substring(i,i+1);
	            }
	            // TAG 가 닫혀 있으면, 기존 데이터를 입력 후 임시공간을 비운다. 
	            else //저장 종료시
	            {
	                if(!adddata.equals("")) // 아무것도 안채워져 있을시는 패스
	                {
	                    datacount++; //추가갯수 카운트 ex. HTML 내에 TEXT 태그가 10개라면 datacount = 10
	                    imsidata[datacount] = adddata; // 일시적 String 배열에 저장, 위치 = datacount ex. TEXT 태그 5번째 결과물은, imsidata[5]
	                    adddata = ""; // 다시 초기화
	                }
	            }
	        }
	        catch (Exception e)
	        {

	        }
	    }
	    
	    datacount++;
	    imsidata[datacount] = adddata; //imsidata[남은 태그 갯수] = Cutme (ex. 10 --> 11)
	    adddata = "";// 다시 초기화

		// 3번째부터 datacount-2번째 항목까지 첫 번째 > 까지 잘라낸다
		for(  int i = 3; i <= datacount-2; i++)
		{
			for( int j = 0; j < imsidata[i].length()-1; j++ )
			{

				if( imsidata[i].substring(j,j+1).equals(">") )
				{

					// Drops everything up to the first ">" and the last character, so '
					// id="a">Hi<' becomes "Hi".
					imsidata[i] = imsidata[i].substring(j+1, imsidata[i].length()-1);
					break;
				}

			}
			
		}
		return imsidata;

	}
	public static String parsedata(String _parsedata,String _parsetag,int parsenum)
	{
	     
	    String _tagst   = "<"+_parsetag;
	    String _taged   = "/"+_parsetag+">";     
	    String xml    = _parsedata;
	     
	    int _tagstl  = _tagst.length();
	    int _tagedl  = _taged.length();
	    int xmll  = xml.length();
	     
	    String findsttag  = "";
	    String findedtag  = "";
	     
	    String adddata   = "";
	    int datacount  = 0;
	    String[] imsidata  = new String[Math.max(700, xmll+2)]; 
	     
	    boolean tagstart  = false; 
	     
	    for(int i=_tagstl; i< xmll-_tagstl-1; i++)
	    {
	        try{
	            findsttag = xml.substring(i-_tagedl+1,i);
	            if(i!=0) 
	            {
	               findedtag = xml.substring(i,i+_tagedl); 
	            }
	                         
	            if(findsttag.equals(_tagst))
	            {
	                adddata= "";
	                tagstart = true;
	            }
	             
	            if(findedtag.equals(_taged))
	            {
	                tagstart = false;
	            }                         
	            // TAG 시작 택
	            if(tagstart)
	            {
	                 
	                adddata  = adddata+xml.substring(i,i+1);
	            }
	            // TAG 가 닫혀 있으면, 기존 데이터를 입력 후 임시공간을 비운다. 
	            else 
	            {
	                if(!adddata.equals(""))
	                {
	                    datacount++;
	                    imsidata[datacount] = adddata;
	                    adddata = "";
	                }
	            }
	        }
	        catch (Exception e)
	        {

	        }
	    }
	    
	    datacount++;
	    imsidata[datacount] = adddata;
	    adddata = "";
	     
	    String  _parseddata = imsidata[1]; 
		
		
	    /*
	     *  1번째 Index 에 들어있는 검색하고자 하는 Tag 내의 첫번째 Index(>까지 삭제 해준다)
	     */

	    for(int i= 0; i < _parseddata.length(); i++)
	    {
	        if(_parseddata.substring(i,i+1).equals(">"))
	        {
	            // Same trim on the first entry, so ">Hi<" becomes "Hi"; an entry with no ">" is
	            // returned unchanged, and "" when nothing matched.
	            _parseddata = _parseddata.substring(i+1,_parseddata.length()-1);
	            break;
	        }
	    }
	    
	    return _parseddata;
	     
	}
}
