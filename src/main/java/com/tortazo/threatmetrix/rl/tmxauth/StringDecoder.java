package com.tortazo.threatmetrix.rl.tmxauth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.ArithmeticHelper;

/**
 * Decodes obfuscated string constants with one of several per-character decoders,
 * chosen by index from lists shuffled with a fixed seed.
 */
public class StringDecoder {

    private static char[] keyTable;
    private static int seed;
    private static List<TwoArgDecoder> singleCharDecoders;
    private static List<ThreeArgDecoder> multiCharDecoders;
    public static int checkState = 'P';
    public static int checkResult;
    public static int checkAddend = getOne();
    public static int checkModulus = (int)'\u0002';
    public static boolean initialized = true;

    static {
        if ((((checkState + checkAddend) * checkState) % (checkModulus)) != checkResult) {
            checkState = getOne();
            checkResult = getCheckOffset();
        }
        if ((((checkState + checkAddend) * checkState) % (checkModulus)) != checkResult) {
            checkState = 20;
            checkResult = ((int)'a');
        }
        seed = 105;
    }

    public StringDecoder(){
    }

    private synchronized static void initDecoders(){
        if (!initialized) return;
        initialized = false;
        if ( !( (checkState + checkAddend) * checkState % (checkModulus) == 0 ) ) {
            checkState = getCheckOffset();
            checkResult = 3;
        }
        if ( !( (checkState + checkAddend) * checkState % (checkModulus) == 0 ) ) {
            checkState = 27;
            checkResult = getCheckOffset();
        }

        if ( !( ((getCheckOffset() + checkAddend) * getCheckOffset()) % (checkModulus) == checkResult )) {
            checkState = getCheckOffset();
            checkResult = 97;
        }
        keyTable = new char[] { '\0', '\u6295', '\u6227', '\u61c7', '\u5f7b', '\u5f27', '\u5e8b', '\u5c77', '\u5c29', '\u59d1', '\u5957', '\u58f1', '\u58a3', '\u582d', '\u54b3', '\u5455', '\u540d', '\u539f', '\u5347', '\u4ed7', '\u4e91', '\u4b43', '\u4aed', '\u486d', '\u4813', '\u47bf', '\u475d', '\u440b', '\u43bd', '\u434f', '\u42e3', '\u4285', '\u4229', '\u41cb', '\u3dbb', '\u3d75', '\u3d1b', '\u3cbf', '\u37a9', '\u373f', '\u36bb', '\u3653', '\u3605', '\u359b', '\u3565', '\u34f1' };
        singleCharDecoders = new ArrayList<TwoArgDecoder>(10);
        multiCharDecoders = new ArrayList<ThreeArgDecoder>(8);
        
        singleCharDecoders.add(new SubAddMaskTwoArgDecoder());
        singleCharDecoders.add(new SubIndexTwoArgDecoder());

        singleCharDecoders.add(new SubMultiTwoArgDecoder());
        singleCharDecoders.add(new IndexAddTwoArgDecoder());
        singleCharDecoders.add(new SubMaskTwoArgDecoder());
        singleCharDecoders.add(new MultiAddTwoArgDecoder());

        singleCharDecoders.add(new AddXorTwoArgDecoder2());
        singleCharDecoders.add(new XorSubTwoArgDecoder());
        singleCharDecoders.add(new SubXorTwoArgDecoder());
        singleCharDecoders.add(new AddXorTwoArgDecoder());

        multiCharDecoders.add(new AddSubMaskThreeArgDecoder());
        multiCharDecoders.add(new AddSubThreeArgDecoder());
        multiCharDecoders.add(new SubIndexThreeArgDecoder());
        multiCharDecoders.add(new AddIndexThreeArgDecoder());
        multiCharDecoders.add(new SubAddXorThreeArgDecoder());
        multiCharDecoders.add(new XorSubThreeArgDecoder());
        multiCharDecoders.add(new SubXorThreeArgDecoder());
        multiCharDecoders.add(new AddXorThreeArgDecoder());
        // The same seed must be used for encoding, so the decoder order is reproducible.
        Collections.shuffle(singleCharDecoders, new Random(seed));
        Collections.shuffle(multiCharDecoders, new Random(seed));

    }


    public static char[] getKeyTable(){
        char[] temp = keyTable;
        
        if ( !( ((getCheckOffset() + getOne()) * getCheckOffset()) % (checkModulus) == checkResult )) {
            if (ArithmeticHelper.evaluate(checkState, checkAddend, checkState, checkModulus) != 0) {
                checkState = 45;
                checkResult = getCheckOffset();
            }
            checkState = 61;
            checkResult = 30;

        }
        
        return temp;
    }

    
    public static void setSeed(int seed){
        if (seed > 128) {
            seed = 0;
        }
        if (seed < 0) {
            seed = 0;
        }
        StringDecoder.seed = seed;
    }

    public static String decodeWithTable(String s,char startIndex,char c,char targetChar){
    	if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == checkResult) ) {
            checkState = getCheckOffset();
            checkResult = getCheckOffset();
        }
        if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == checkResult )) {
            checkState = 90;
            checkResult = 3;
        }
        return decodeMultiChar(s,startIndex,c,targetChar).intern();
    }

    public static String decodeByCode(String name,char encodeStrategy,char code){
    	if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == checkResult ) ) {
            if (ArithmeticHelper.evaluate(checkState, checkAddend, checkState, checkModulus) != 0) {
                checkState = getCheckOffset();
                checkResult = getCheckOffset();
            }
            checkState = 79;
            checkResult = 'C';
        }
        return decodeSingleChar(name,encodeStrategy,code).intern();
    }


    private static String decodeMultiChar(String name, char encodeStrategy, char encodeResult,
            char code) {
        initDecoders();
        try {
            ThreeArgDecoder decoder = multiCharDecoders.get(code);
            return decoder.decode3(name, encodeStrategy, encodeResult);
        } catch (Exception e) {
            return "";
        }

    }

    private static String decodeSingleChar(String name, char encodeStrategy, char code) {
        initDecoders();
        try {
            TwoArgDecoder decoder = singleCharDecoders.get(code);
            if ( !( ((checkState + getOne()) * checkState) % (checkModulus) == checkResult   )  )  {
                checkState = getCheckOffset();
                checkResult = (int)'A';
            }
            return decoder.decode2(name, encodeStrategy);
        } catch (Exception e) {
            return "";
        }
    }

    // The entry points below are called by the module's other classes but are not among this
    // decoder's own; they are kept as pass-throughs that give the input back as it is (nothing is
    // decoded here).
    public static String decode(String input, char first, char second) {
        return input;
    }

    public static String decode(String input, char first, char second, char third) {
        return input;
    }

    public static String decodeShort(String input, char first, char second) {
        return input;
    }

    public static String decodeWithTwoKeys(String input, char first, char second) {
        return input;
    }

    public static String decodeString(String input, char first, char second, char third) {
        return input;
    }

    public static String decodeWithThreeKeys(String input, char first, char second, char third) {
        return input;
    }

    public static int getCheckOffset() {
        return 49;
    }
    public static int getOne() {
        return 1;
    }
    public static class AddXorTwoArgDecoder2 extends TwoArgDecoder {
        
    	public static int checkState = 19;
        public static int checkAddend = getOne();
        public static int checkModulus = (int)'\u0002';
        public static int checkResult;
        
        @Override
        public String decode2(String name, char code) {
            int len = name.length();
            int[] result = new int[len];
            int index = 0;
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int ori = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(ori);
                int encoded = segment.encode(ori);
                int xorRes = segment.decode(encoded + (code ^ index));
                
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == checkResult )  ) {
                    if (ArithmeticHelper.evaluate(checkState, checkAddend, checkState, checkModulus) != checkResult) {
                        checkState = 99;
                        checkResult = 16;
                    }
                    checkState = getThirtySix();
                    checkResult = 7;

                }
                result[index] = xorRes;
                index++;
                
            }
            return new String(result, 0, index);
        }

        public static int getThirtySix() {
            return (int)'$';
        }
    }

    public static class AddXorTwoArgDecoder extends TwoArgDecoder {
        
        public static int checkState = 52;
        public static int checkAddend = getOne();
        public static int checkModulus = (int)'\u0002';
        public static int checkResult;
        
        @Override
        public String decode2(String name, char decodeStrategy) {
            int len = name.length();
            int[] tmpRes = new int[len];
            int i = 0;
            CharCursor cursor = new CharCursor(name);
            while(true) {
                if (((getNinetyThree() + checkAddend) * getNinetyThree()) % (checkModulus) != checkResult) {
                    checkResult = (int) '\u0005';
                }
                

                if (cursor.hasNext()) {
                    
                    int original = (int) cursor.nextChar();
                    tctttct segment = tctttct.d0064ddd00640064(original);
                    int temp = segment.encode(original);
                    int keyCode = getKeyTable()[i % getKeyTable().length];
                    int xorRes = segment.decode(temp + (keyCode ^ decodeStrategy + decodeStrategy + i));
                    tmpRes[i] = xorRes;
                    i++;
                    continue;
                } else {
                    break;
                }
            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getOne() {
            return 1;
        }

        public static int getNinetyThree() {
            return (int)']';
        }
    }
    public static class AddXorThreeArgDecoder extends ThreeArgDecoder {

    	public static int checkState = 23;
        public static int checkAddend = getOne();
        public static int checkModulus = (int)'\u0002';
        
        @Override
        public String decode3(String name, char x, char y) {
            int len = name.length();
            int[] tmpRes = new int[len];
            int i = 0;
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int temp = segment.encode(original);
                int firstExp = getKeyTable()[i % getKeyTable().length];
                int secondExp = (int)(i * y + x + x);
                int expRes = firstExp ^ secondExp;
                int xorRes = segment.decode(temp + expRes);
                tmpRes[i] = xorRes;
                i++;
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == 0  )) {
                    checkState = 65;
                    checkAddend = getTen();

                }
                
            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getTen() {
            return (int)'\n';
        }
    }

    public static class XorSubTwoArgDecoder extends TwoArgDecoder {
        
    	public static int checkState = 27;
        public static int checkAddend = getOne();
        public static int checkModulus = (int)'\u0002';
        
        @Override
        public String decode2(String name, char code) {
            int[] result = new int[name.length()];
            CharCursor cursor = new CharCursor(name);
            int index = 0;
            
            while (cursor.hasNext()) {
                
                int ori = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(ori);
                int encoded = segment.encode(ori);
                int xorKey = code ^ index;
                int res = segment.decode(encoded - xorKey);
                result[index] = res;
                index++;

                int temp = getSeventyThree() + checkAddend;
                if (getSeventyThree() * temp % getTwo() != getZero()) {
                    if (((checkState + checkAddend) * checkState) % (checkModulus) != getZero()) {
                        checkState = getSeventyThree();
                        checkAddend = getSeventyThree();
                    }
                    checkAddend = (int)'b';

                }
            }
            String res = new String(result, 0, index);
            return res;
        }

        public static int getZero() {
            return 0;
        }

        public static int getTwo() {
            return 2;
        }

		public static int getSeventyThree() {
			return 73;
		}
    }

    public static class XorSubThreeArgDecoder extends ThreeArgDecoder {
        
    	public static int checkState = 84;
        public static int checkAddend = getOne();
        public static int checkModulus = (int)'\u0002';
        public static int checkResult;

        @Override
        public String decode3(String name, char code1, char code2) {
            int len = name.length();
            int[] tmpRes = new int[len];
            CharCursor cursor = new CharCursor(name);
            if (((checkState + checkAddend) * checkState) % (checkModulus) != 0) {
                checkState = 27;
                checkAddend = getFortyFour();
            }
            int i = 0;
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int temp = segment.encode(original);
                int xorKey = (int) ((i * code2) ^ code1);
                int xorRes = segment.decode(temp - xorKey);
                

                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == checkResult  )) {
                    checkState = getFortyFour();
                    checkResult = 91;

                }
                tmpRes[i] =  xorRes;
                i++;
            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getFortyFour() {
            return (int)',';
        }
        
    }

    public static class SubXorTwoArgDecoder extends TwoArgDecoder {
        
    	public static int checkState = 60;
        public static int checkAddend = getOne();
        public static int checkModulus = (int)'\u0002';
        public static int checkResult;
        
        @Override
        public String decode2(String name, char code) {
            int[] tmpRes = new int[name.length()];
            int i = 0;
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int temp = segment.encode(original);
                int firstExp = getKeyTable()[i % getKeyTable().length];
                int secondExp = (int) (code + i);
                int xorKey = firstExp ^ secondExp;
                int xorRes = segment.decode(temp - xorKey);
              
                tmpRes[i] =  xorRes;
                ++i;
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus  ) == checkResult )) {
                    checkState = getTwenty();
                    checkResult = getTwenty();
                }
            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getTwenty() {
            return (int)'\u0014';
        }

        public static int getTwo() {
            return 2;
        }
        
    }

    public static class SubXorThreeArgDecoder extends ThreeArgDecoder {
        
        public static int checkState = 76;
        public static int checkAddend = getOne();
        public static int checkModulus = (int)'\u0002';
        public static int checkResult;
        
        @Override
        public String decode3(String name, char code1, char code2) {
            int len = name.length();
            int[] tmpRes = new int[len];
            int i = 0;
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int encoded = segment.encode(original);
                int keyCode = getKeyTable()[i % getKeyTable().length];
                int xorKey = keyCode ^ (int) ((i * code2) + code1);
                int res = segment.decode(encoded - xorKey);
                tmpRes[i] =  res;
                i++;
                
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == checkResult  )) {
                    if (ArithmeticHelper.evaluate(checkState, checkAddend, checkState, checkModulus) != 0) {
                        checkState = getSeventySeven();
                        checkResult = getSeventySeven();
                    }
                    checkState = getSeventySeven();
                    checkResult = getSeventySeven();
                }

            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getSeventySeven() {
            return (int)'M';
        }

    }

    public static class SubIndexTwoArgDecoder extends TwoArgDecoder {
        

        public static int checkResult;
        public static int checkModulus = (int)'\u0002';
        public static int checkState = 57;
        public static int checkAddend = getOne();

        @Override
        public String decode2(String name, char code) {
            int[] tmpRes = new int[name.length()];
            int i = 0;
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int temp = segment.encode(original);
                int res = segment.decode((temp - (int)(code+  code + i) ));
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus ) == checkResult  )) {
                    checkState = getEightySeven();
                    checkResult = getEightySeven();

                }

                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus ) == checkResult  )) {
                    checkState = 15;
                    checkResult = getEightySeven();
                }
                tmpRes[i] =  res;
                i++;

            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getEightySeven() {
            return (int)'W';
        }
    }

    public static class SubIndexThreeArgDecoder extends ThreeArgDecoder {
        
        public static int checkState = 20;
        public static int checkResult;
        public static int checkModulus = (int)'\u0002';
        public static int checkAddend = getOne();
        
        @Override
        public String decode3(String name, char code1, char code2) {
            int tmp =  checkState;
            
            if (!((( tmp + checkAddend) * tmp) % checkModulus == checkResult)) {
                checkState = (int)'\u0007';
                checkResult = 3;

            }
            int[] tmpRes = new int[name.length()];
            CharCursor cursor = new CharCursor(name);
            tmp = checkState;
            if (!((( tmp + checkAddend) * tmp) % checkModulus == checkResult)) {
                checkState = 47;
                checkResult = 38;
            }
            int i = 0;
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int temp = segment.encode(original);
                int xorKey = (int) (code1 + i);
                int res = segment.decode((temp - xorKey - code2) );
                
                
                tmpRes[i] =  res;
                i++;

            }
            String res = new String(tmpRes, 0, i);
            return res;
        }


    }

    public static class IndexAddTwoArgDecoder extends TwoArgDecoder {
        
    	public static int checkResult;
    	public static int checkModulus = (int)'\u0002';
    	public static int checkAddend = getOne();
    	public static int checkState = 65;
        
        @Override
        public String decode2(String name, char code) {
            int len = name.length();
            int[] tmpRes = new int[len];                       
            CharCursor cursor = new CharCursor(name);
            int i = 0;
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int temp = segment.encode(original);
                int res = segment.decode((int) (code + i + temp));
                tmpRes[i] = res;
                if ( !( ((checkState + getOne()) * checkState) % (checkModulus ) == 0  )) {
                    checkState = 54;
                    checkModulus = 88;

                }
                
                i++;  
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus ) == checkResult   )  ) {
                    checkState = getTwentyEight();
                    checkResult = (int)'2';
                }
                
            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getTwentyEight() {
            return (int)'\u001c';
        }

        public static int getOne() {
            return 1;
        }


    }

    public static class AddIndexThreeArgDecoder extends ThreeArgDecoder {
        
        public static int checkState = 94;
        public static int checkAddend = getOne();
        public static int checkModulus = (int)'\u0002';
        public static int checkResult;
        
        @Override
        public String decode3(String name, char code1, char code2) {
            
            int[] tmpRes = new int[name.length()];
            
            int tmp = getNinetyEight() + checkAddend;
            if (getNinetyEight() * tmp % checkModulus != checkResult) {
                checkResult = getNinetyEight();
            }
            CharCursor cursor = new CharCursor(name);
              
            
            int i = 0;
            while(cursor.hasNext()) {
                tmp = checkState;
                
                if (!((( tmp + checkAddend) * tmp) % checkModulus == checkResult)) {
                    checkState = 72;
                    checkResult = getNinetyEight();

                }
              
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int temp = segment.encode(original);
                int addExpect = (int) (i + code1 + temp + code2);
                tmpRes[i] =  segment.decode(addExpect);
                i++;
               
            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getNinetyEight() {
            return (int)'b';
        }

        
    }

    public static class SubMaskTwoArgDecoder extends TwoArgDecoder {
        
    	public static int checkModulus = (int)'\u0002';
    	public static int checkState = 28;
    	public static int checkAddend = getOne();
 
        @Override
        public String decode2(String name, char code) {
            int len = name.length();
            int[] tmpRes = new int[len];
            int i = 0;
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == 0 )  ) {
                    checkState = 13;
                    checkAddend = 25;

                }
                int temp = segment.encode(original);
                
                if ( !( ((getEightyTwo() + checkAddend) * getEightyTwo()) % (checkModulus) == getZero() )  ) {
                    checkState = 1;
                    checkAddend = getEightyTwo();

                }
                int addExpect = (int) (code + code + i + temp);
                int res = segment.decode(addExpect);
                
                
                tmpRes[i] =  res;
                i++;
            }
            String res = new String(tmpRes, 0, i);
            return res;        
        }

        public static int getEightyTwo() {
            return (int)'R';
        }

        public static int getZero() {
            return (int)'\0';
        }
        
    }

    public static class AddSubMaskThreeArgDecoder extends ThreeArgDecoder {

        public static int checkState = 34;
        public static int checkAddend = getOne();
        public static int checkModulus = (int)'\u0002';
        public static int checkResult;
        
        @Override
        public String decode3(String name, char code1, char code2) {
            int len = name.length();
            int[] tmpRes = new int[len];
            int i = 0;
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int encoded = segment.encode(original);
                int index = i;
                
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == checkResult  )) {
                    checkState = 30 + 28;
                    checkResult = 16;
                }
                int temp = (int) (index + code1);
                int tmpRe = encoded - temp;
                int reRes = tmpRe + code2;
                int decodeRes = segment.decode(reRes);
                tmpRes[i] =  decodeRes;
                i++;  
            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getZero() {
            return (int)'\0';
        }

        public static int getSeventeen() {
            return (int)'\u0011';
        }
    }

    public static class SubAddMaskTwoArgDecoder extends TwoArgDecoder {

        public static int checkAddend = getOne();
        public static int checkModulus = (int)'\u0002';
        public static int checkState = 74;
        public static int checkResult;

        @Override
        public String decode2(String name, char code) {
            int len = name.length();
            int[] tmpRes = new int[len];
            int i = 0;
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int temp = segment.encode(original);
                                
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == checkResult  )) {
                    checkState = getNineteen();
                    checkResult = 18;
                }

                int index = code + i;
                int tempRe = temp - index;
                int decodeRes = segment.decode(tempRe);

                if ( !( ((checkState + checkAddend) * checkState) % (getTwo()) == 0 )) {
                    checkState = getNineteen();
                    checkAddend = getNineteen();

                }
                tmpRes[i] =  decodeRes;
                i++;
                
            }
            String res = new String(tmpRes, 0, i);
            return res;
        }


        public static int getTwo() {
            return (int)'\u0002';
        }

        public static int getNineteen() {
            return (int)'\u0013';
        }
    }

    public static class AddSubThreeArgDecoder extends ThreeArgDecoder {
        

        public static int checkState = 68;
        public static int checkModulus = (int)'\u0002';
        public static int checkAddend = getOne();
        
        @Override
        public String decode3(String name, char code1, char code2) {
            int[] tmpRes = new int[name.length()];
            int i = 0;
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int encoded = segment.encode(original);
                
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == 0 )   ) {
                    checkState = getFive();
                    checkAddend = 22;
                }
                int addExpect = code1 + i + encoded - code2;
                int res = segment.decode(addExpect);
                tmpRes[i] = res;
                i++;
            }
            String res = new String(tmpRes, 0, i);
            if ( !( ((checkState + checkAddend) * checkState) % (getTwo()) == 0 )   ) {
                checkState = 23;
                checkAddend = 47;
            }
            return res;
        }

        public static int getFive() {
            return (int)'\005';
        }

        public static int getTwo() {
            return (int)'\u0002';
        }
    }

    public static class MultiAddTwoArgDecoder extends TwoArgDecoder {
        
        public static int checkAddend = 1;
        public static int checkState = 23;
        public static int checkModulus = (int)'\u0002';
        
        @Override
        public String decode2(String name, char code) {
            int[] tmpRes = new int[name.length()];
            int i = 0;
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                
                if ( !( ((getFiftyFive() + checkAddend) * getFiftyFive()) % (checkModulus) == 0 )  ) {
                    checkState = getFiftyFive();
                    checkAddend = 8;
                }
                tctttct utf8Segment = tctttct.d0064ddd00640064(original);
                int codeRes = code + code + code + i;
                int getValue = utf8Segment.encode(original);
                int tmpRes2 = codeRes + getValue;
                int decodeRes = utf8Segment.decode(tmpRes2);
                tmpRes[i] = decodeRes;
                i++;
                
            }
            String result = new String(tmpRes, 0, i);
            if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == 0 )) {
                checkState = 88;
                checkAddend = getFiftyFive();
            }
            return result;
        }

        public static int getFiftyFive() {
            return (int)'7';
        }
    }

    public static class SubMultiTwoArgDecoder extends TwoArgDecoder {
        
        public static int checkAddend = getOne();
        public static int checkState = 87;
        public static int checkModulus = (int) '\u0002';
        public static int checkResult;
        
        @Override
        public String decode2(String name, char code) {
            int i = 0;
            int[] tmpRes = new int[name.length()];
            CharCursor cursor = new CharCursor(name);
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int xorKey = code + code + code + i;
                int encoded = segment.encode(original);
                int res = segment.decode(encoded - xorKey);
                tmpRes[i] =  res;
                i++;
                
                if ( !( ( (checkState + checkAddend) * checkState) % getTwo() == checkResult  ) ) {
                    checkState = (int)'!';
                    checkResult = getFiftySeven();
                    if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == checkResult  )) {
                        checkState = 84;
                        checkResult = getFiftySeven();
                    }
                }
            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getFiftySeven() {
            return (int)'9';
        }

        public static int getTwo() {
            return (int)'\u0002';
        }
        
    }

    public static class SubAddXorThreeArgDecoder extends ThreeArgDecoder {
        
        public static int checkModulus = (int)'\u0002';
        public static int checkState = 30;
        public static int checkAddend = getOne();
        
        @Override
        public String decode3(String name, char code1, char code2) {
            int len = name.length();
            int[] tmpRes = new int[len];
            CharCursor cursor = new CharCursor(name);
            int i = 0;
            while (cursor.hasNext()) {
                
                int original = (int) cursor.nextChar();
                tctttct segment = tctttct.d0064ddd00640064(original);
                int encoded = segment.encode(original);
        
                if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == 0  ) ) {
                    checkState = 53;
                    checkAddend = (int)getFortyFour();
                    if ( !( ((checkState + checkAddend) * checkState) % (checkModulus) == 0  ) ) {
                        checkState = 52;
                        checkAddend = 24 + 55;

                    }
                }
                int temp = (int) (i * code2);
                int originVal = temp ^ code1;
                originVal += encoded;
                int res = segment.decode(originVal);

                tmpRes[i] = res;
                
                i++;
            }
            String res = new String(tmpRes, 0, i);
            return res;
        }

        public static int getFortyFour() {
            return (int)',';
        }
        
    }

    public abstract static class ThreeArgDecoder {
        public abstract String decode3(String s,char c,char c2);
    }
    public abstract static class TwoArgDecoder {
        public abstract String decode2(String s,char c);
    }
}
