/*
 * Checked exception for packet-handling errors whose message comes from an err_enum constant,
 * which pairs a numeric code with fixed text; the constructor passes that text to Exception.
 */
package com.brarora.vrp.distcomp.share.messages;

/**
 * Класс ошибок при обработке сетевых пакетов
 */
 public class PacketException extends Exception
    {           
        public enum err_enum
        {
        	c_auth(1);

            private final int value;

            err_enum(int value)
            {
                this.value = value;
            }

            public int getValue()
            {
                return value;
            }

            public String getMessage()
            {
                switch (this)
                {
                    case c_auth: return "Auth error!";
                    
                }
                // Fallback text for any constant without a case above.
                return "unknown error";
            }
        }
       
        PacketException(err_enum err)
        {
            super(err.getMessage());
        }
}
