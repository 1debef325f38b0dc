/*
 * Runs external commands through Runtime.exec and hands their output back as a StringBuffer. Each
 * method builds an argument array, starts the process, reads standard output to its end and then
 * standard error, closes the three process streams and destroys the process in a finally block.
 * getLog runs grep directly with separate arguments, while the other methods run bash -c with a
 * fixed command, a command chosen by a keyword, or, in removeSql, a file list passed as a
 * positional parameter. The methods share no state apart from the logger, so they can be called in
 * any order.
 */
package com.misania.compliance.common.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 패키지 설명 :
 * 실행된 로그파일 잘라 오는 기능
 */
public class GrepUtil {

    /** The log.  */
    private static final Logger log = LoggerFactory.getLogger(GrepUtil.class);
    /**
    *
    * findStr 을 포함한 logFile 의 로그정보를 Grep Command 로 실행
    *
    * @param findStr
    * -- 검색할 문자열정보
    * @param fileFullPath
    * -- 로그파일의 위치정보
    * @param lineCount
    * -- 출력할 라인 수
    * @return
    * -- 찾아낸 로그의 정보
    */
    public static StringBuffer getLog(String findStr, String fileFullPath, String lineCount)  {

    	// Collects grep output and, if starting or reading the process fails, the exception text
    	// as well.
    	StringBuffer sb = new StringBuffer();
        Process pr      = null;
        try {
              // This joined string is only written to the log and is never executed.
              String cmd = " grep -B " + lineCount + " -h " + findStr + " " + fileFullPath + " ";
              log.error("LOG CMD [" + cmd + "]");

              //Runtime object create
              Runtime run = Runtime.getRuntime();
              // 검색어와 경로는 공백이 있어도 인자 하나씩으로 넘긴다
              pr = run.exec(new String[] { "grep", "-B", lineCount, "-h", findStr, fileFullPath });
              // Standard output is drained completely before standard error is read.
              BufferedReader buf = new BufferedReader(new InputStreamReader(pr.getInputStream()));
              BufferedReader bufe = new BufferedReader(new InputStreamReader(pr.getErrorStream()));
            String line = "";
            while((line = buf.readLine()) != null) {
                 // Each output line gets its own newline, so with lineCount "2" every match comes
                 // back with up to two preceding lines, one per line.
                 sb.append(line).append("\n");
            }

            // Error lines are appended with no separator, so two error lines "a" and "b" come back
            // as "ab".
            while((line = bufe.readLine()) != null) {
                 sb.append(line);
            }
            // Each stream is closed in its own try so that one failing close does not skip the
            // others or discard output already collected.
            try{pr.getErrorStream().close();
            } catch(Exception e) {}
            try{pr.getOutputStream().close();
            } catch(Exception e) {}
            try{pr.getInputStream().close();
            } catch(Exception e) {}
        }catch(IOException iox){
                iox.printStackTrace();
                sb.append(iox.toString());	// 검색 결과 없음과 구별되게 오류를 돌려준다
        }finally  {     //프로세스를 종료 한다.
            if (pr != null) {
                // The process is destroyed even after an IOException, provided exec got far enough
                // to create it.
                pr.destroy();
            }
        }

        return sb;
  }
    
    
    /**
     * gubun is compared case-sensitively against five keywords (PS, UNAME, CONV, APPLY, LS), and
     * each keyword selects a fixed command string, so the caller's value itself never reaches the
     * shell.
     */
    public static StringBuffer execShellScript(String gubun)  {
    	StringBuffer sb = new StringBuffer();
    	Process pr      = null;
    	
    	try   {
    		String[] shellcmd;
    		
    		shellcmd = new String[3];
    		
    		// bash -c lets the shell interpret the pipe in the PS command and the "." source in
    		// the CONV command.
    		shellcmd[0] = "bash";
    		shellcmd[1] = "-c";
    		
    		if(gubun.equals("PS"))  {
    			shellcmd[2] = "ps -ef | grep java";
    		}
    		else if(gubun.equals("UNAME"))   {
        		shellcmd[2] = "uname";
    		}
    		else if(gubun.equals("CONV"))   {
    			shellcmd[2] = ". /opt/hubs/hubs-sql/xmlconv.sh";
    		}
    		else if(gubun.equals("APPLY"))   {
    			shellcmd[2] = "touch /opt/hubs/jboss-eap-5.1/domains/hubs/deploy/HUBS_ADMIN.war";
    		}
    		else if(gubun.equals("LS"))   {
    			shellcmd[2] = "ls -al /opt/hubs/hubs-sql/hubsSqlXml/sqlsrc";
    		}
    		
    		log.error("LOG CMD [" + shellcmd[2] + "]");
    		Runtime run = Runtime.getRuntime();     
            pr = run.exec(shellcmd);
            
            BufferedReader buf = new BufferedReader(new InputStreamReader(pr.getInputStream()));
            BufferedReader bufe = new BufferedReader(new InputStreamReader(pr.getErrorStream()));
            String line = "";
            while((line = buf.readLine()) != null) {
                 sb.append(line).append("\n");
            }

            while((line = bufe.readLine()) != null) {
                 // Unlike getLog, every error line here ends with a newline.
                 sb.append(line).append("\n");
            }            
            try{pr.getErrorStream().close();
            } catch(Exception e) {}
            try{pr.getOutputStream().close();
            } catch(Exception e) {}
            try{pr.getInputStream().close();
            } catch(Exception e) {}
    	}
		catch(IOException iox)   {
            // On IOException only the stack trace is printed, and the caller gets whatever output
            // was read before the failure, possibly empty.
            iox.printStackTrace();
    	}
		finally   {
            if (pr != null) {
                pr.destroy();
            }
    	}
    	
        return sb;
    }
    
    
    public static StringBuffer removeSql(String delfiles)  {
    	StringBuffer sb = new StringBuffer();
    	Process pr      = null;
    	
    	try   {
    		String[] shellcmd;
    		
    		shellcmd = new String[3];
    		
    		shellcmd[0] = "bash";
    		shellcmd[1] = "-c";
    		// bash receives "rm $1" as its script, "bash" as $0 and delfiles as $1, so delfiles is
    		// passed as a parameter rather than as command text. Because $1 is unquoted, bash
    		// still splits it on whitespace and expands globs, so "a.xml b.xml" removes two files.
    		// A null delfiles becomes the text "null".
    		shellcmd = new String[] { shellcmd[0], shellcmd[1], "rm $1", "bash", String.valueOf(delfiles) };
    		    		
    		
    		log.info("LOG removeSql CMD [" + "rm " + delfiles + "]");
    		log.info("LOG removeSql CMD [" + "rm " + delfiles + "]");
    		log.info("LOG removeSql CMD [" + "rm " + delfiles + "]");
    		log.info("LOG removeSql CMD [" + "rm " + delfiles + "]");
    		
    		System.out.println("LOG removeSql CMD [" + "rm " + delfiles + "]");
    		
    		Runtime run = Runtime.getRuntime();     
            pr = run.exec(shellcmd);
            
            BufferedReader buf = new BufferedReader(new InputStreamReader(pr.getInputStream()));
            BufferedReader bufe = new BufferedReader(new InputStreamReader(pr.getErrorStream()));
            String line = "";
            // Output from rm, which is usually empty on success, is collected the same way as in
            // the other methods.
            while((line = buf.readLine()) != null) {
                 sb.append(line).append("\n");
            }

            while((line = bufe.readLine()) != null) {
                 sb.append(line);
            }
            
            try{pr.getErrorStream().close();
            } catch(Exception e) {}
            try{pr.getOutputStream().close();
            } catch(Exception e) {}
            try{pr.getInputStream().close();
            } catch(Exception e) {}
    	}
		catch(IOException iox)   {
            iox.printStackTrace();
            sb.append(iox.toString());	// 지우지 못했음을 돌려준다
    	}
		finally   {
            if (pr != null) {
                pr.destroy();
            }
    	}
    	
        return sb;
    }
    
    
    /**
     * Runs a fixed batch script through bash -c with no arguments and returns its standard output
     * followed by its standard error.
     */
    public static StringBuffer oneBatch()  {
    	StringBuffer sb = new StringBuffer();
    	Process pr      = null;
    	
    	try   {
    		String[] shellcmd;
    		
    		shellcmd = new String[3];
    		
    		shellcmd[0] = "bash";
    		shellcmd[1] = "-c";
    		shellcmd[2] = "/opt/hubs/hubs-batch/onebatch.sh";
    		    		
    		
    		log.error("LOG oneBatch CMD [" + shellcmd[2] + "]");
    		log.error("LOG oneBatch CMD [" + shellcmd[2] + "]");
    		log.error("LOG CMD [" + String.join(" ", shellcmd) + "]");
    		
    		Runtime run = Runtime.getRuntime();     
            pr = run.exec(shellcmd);
            
            BufferedReader buf = new BufferedReader(new InputStreamReader(pr.getInputStream()));
            BufferedReader bufe = new BufferedReader(new InputStreamReader(pr.getErrorStream()));
            String line = "";
            while((line = buf.readLine()) != null) {
                 sb.append(line).append("\n");
            }

            while((line = bufe.readLine()) != null) {
                 sb.append(line);
            }

            
            try{pr.getErrorStream().close();
            } catch(Exception e) {}
            try{pr.getOutputStream().close();
            } catch(Exception e) {}
            try{pr.getInputStream().close();
            } catch(Exception e) {}
    	}
		catch(IOException iox)   {
            // The exception is not added to sb, so a failure to start the script returns an empty
            // buffer.
            iox.printStackTrace();
    	}
		finally   {
            if (pr != null) {
                pr.destroy();
            }
    	}
    	
        return sb;
    }
}
