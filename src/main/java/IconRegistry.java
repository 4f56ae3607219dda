/**
 * Builds a shared set of thirteen public lookup tables of StringPair entries and hands them out
 * through getInstance, which creates the object lazily when StringPair.flag is false and caches
 * it. Each entry pairs one of 19 strings decoded at class load with a short literal of one or two
 * characters. The static initializer runs first and fills strings by passing each stored constant
 * through decode, which XORs every char with a key that xorKey picks from the char's position. The
 * private constructor then indexes into strings by number to fill each table. Callers read the
 * arrays and their count fields straight from the instance, and nothing in the class changes them
 * after construction.
 */
public class IconRegistry {

    /**
     * Equals the length of the asciiPunctuation array the constructor allocates (38). The count
     * and the array size are two separate literals, so resizing the table means changing both. A
     * loop bounded by this count would throw ArrayIndexOutOfBoundsException if the count ever
     * exceeded the array length.
     */
    public int asciiPunctuationCount = 38;
    /**
     * Holds the 19 decoded strings that the constructor passes as the first argument of every
     * StringPair it builds. Being static final, it is assigned once in the static initializer, and
     * the JVM finishes that before any constructor of this class can run, so the constructor can
     * read strings[0] to strings[18] without a null check. Each of the 19 slots is used by at
     * least one table.
     */
    private static final String[] strings;
    /**
     * Holds 38 pairs, all headed by strings[9]. The second elements are printable ASCII
     * characters: punctuation, four capitals and most lowercase letters.
     */
    public StringPair[] asciiPunctuation;
    /**
     * Matches the 79 slots allocated for mixedSymbols. Keep it in step with that array size, as
     * with asciiPunctuationCount.
     */
    public int mixedSymbolsCount = 79;
    /**
     * Holds two groups told apart by the first element: strings[18] for indices 0–73 and
     * strings[13] for 74–78.
     */
    public StringPair[] mixedSymbols;
    /**
     * Matches the 19 slots of shortCodes, including the three two-character entries at the end.
     */
    public int shortCodesCount = 19;
    public StringPair[] shortCodes;
    /**
     * Matches the 24 slots allocated for glyphsA.
     */
    public int glyphsACount = 24;
    /**
     * Holds Private Use Area characters split across strings[7] (indices 0–12) and strings[17]
     * (13–23).
     */
    public StringPair[] glyphsA;
    /**
     * Matches the 77 slots allocated for glyphsB across its four groups.
     */
    public int glyphsBCount = 77;
    public StringPair[] glyphsB;
    /**
     * Matches asciiSet's 101 slots, counting both the strings[11] and strings[8] groups.
     */
    public int asciiSetCount = 101;
    public StringPair[] asciiSet;
    /**
     * Matches the 98 slots of glyphsC.
     */
    public int glyphsCCount = 98;
    public StringPair[] glyphsC;
    /**
     * Matches the 52 slots of letters: 26 lowercase plus 26 uppercase.
     */
    public int lettersCount = 52;
    public StringPair[] letters;
    /**
     * Matches the 19 slots of digitsSigns, including the two strings[16] entries.
     */
    public int digitsSignsCount = 19;
    public StringPair[] digitsSigns;
    /**
     * Matches the 27 slots of glyphsD.
     */
    public int glyphsDCount = 27;
    public StringPair[] glyphsD;
    /**
     * Matches the 34 slots of glyphsE.
     */
    public int glyphsECount = 34;
    public StringPair[] glyphsE;
    /**
     * Matches the 22 slots of glyphsF.
     */
    public int glyphsFCount = 22;
    public StringPair[] glyphsF;
    /**
     * Matches the 73 slots of glyphsG.
     */
    public int glyphsGCount = 73;
    public StringPair[] glyphsG;

    /**
     * Cached registry, null until getInstance builds it. It is written only inside the
     * synchronized block in getInstance, and read there both inside and outside the lock.
     */
    private static IconRegistry instance;

    /**
     * Returns the cached registry and builds it on first use. The unsynchronized read covers the
     * usual case where the instance already exists. Only after reading null does a thread lock
     * IconRegistry.class and check again, so two threads racing on first use construct at most one
     * object. Trace: the first call, with flag false and instance null, enters the lock,
     * constructs the registry, then reloads instance into result. Later calls skip the lock and
     * return that same object.
     */
    public static IconRegistry getInstance() {
        // StringPair.flag is read once into a local, so one value governs every branch of this
        // call. When it is true, the method skips construction entirely and returns whatever
        // instance held on entry, which is null if nothing has built the registry yet.
        boolean flag = StringPair.flag;
        // result keeps the first unsynchronized read. When flag is true, it is returned unchanged.
        IconRegistry result = instance;
        if (!flag) {
            if (result == null) {
                // The class-level lock serializes first-time construction. A second thread that
                // also read null waits here, then finds instance already set by the first thread.
                synchronized (IconRegistry.class) {
                    // Re-reading instance while holding the lock stops a thread that lost the race
                    // from building a second registry over the first.
                    if (!flag && instance == null) {
                        // The constructor fills all thirteen tables before this assignment
                        // completes. It depends on strings, which class initialization has already
                        // set.
                        instance = new IconRegistry();
                    }
                }
            }
            // Reloads the field rather than reusing result, because result still holds the null
            // read taken before locking whenever this thread or another has just created the
            // instance.
            result = instance;
        }
        return result;
    }

    static {
        // Position n in this table becomes strings[n], which the constructor reads by number, so
        // reordering entries changes which first element every table gets. The table needs at
        // least 19 entries, the size of tmp. A shorter one makes the loop throw
        // ArrayIndexOutOfBoundsException during class initialization, which surfaces as
        // ExceptionInInitializerError and leaves the class unusable. Entries past the nineteenth
        // are ignored.
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""
        };
        // Decoding goes into a local array first. The final field receives it in one assignment
        // once every slot is filled.
        String[] tmp = new String[19];
        // Each slot is decoded on its own. The XOR key restarts at position 0 for every string, so
        // one entry's result never depends on its neighbours.
        for (int index = 0; index < tmp.length; index++) {
            tmp[index] = decode(encoded[index]);
        }
        // After this assignment the 19 decoded strings are fixed for the life of the class. The
        // constructor relies on that when it indexes them.
        strings = tmp;
    }

    // XOR-decodes a stored string; a one-char string has its first char decoded before the loop
    private static String decode(String encodedString) {
        // toCharArray returns a fresh copy of the characters, so XORing in place leaves the stored
        // constant untouched.
        char[] chars = encodedString.toCharArray();
        // index is the position within this one string. It selects the key through xorKey, so the
        // key pattern starts over with each call.
        int index = 0;
        // For a single-character input, this branch leaves index at 1 and the while loop below
        // then does nothing. The result is the same as the loop alone would give, since both XOR
        // position 0 with xorKey(0).
        if (chars.length == 1) {
            chars[index] = (char) (chars[index] ^ xorKey(index));
            index++;
        }
        // Walks every remaining position in order and XORs each char with the key for that
        // position.
        while (index < chars.length) {
            // XOR with the same key undoes itself, so running decode on its own output gives back
            // the input. Example: a char 0x41 at position 0 is XORed with 'i' (0x69), giving 0x28.
            // At position 6 the key is xorKey(6) = xorKey(1) = 0x01, so 0x41 becomes 0x40. Every
            // key value is below 0x80, so only the low seven bits of each 16-bit char can change,
            // and the upper bits pass through as they are.
            chars[index] = (char) (chars[index] ^ xorKey(index));
            index++;
        }
        // intern returns the pooled canonical instance. Decoded strings that are equal, including
        // ones equal to string literals elsewhere in the program, are therefore the same object,
        // and == between them yields true.
        return new String(chars).intern();
    }

    /**
     * Maps a position to one of five key chars with period 5. Positions 0, 1, 2, 3 and 4 get 'i'
     * (0x69), 0x01, 'Q' (0x51), ',' (0x2C) and 'I' (0x49). Position 7 gets the same key as
     * position 2, because 7 % 5 = 2.
     */
    private static char xorKey(int i) {
        // decode passes only non-negative indexes, so there the default branch covers exactly
        // remainder 4. A negative argument would give a negative remainder in Java and would also
        // land in default.
        switch (i % 5) {
            case 0:
                return 'i';
            case 1:
                return (char)1;
            case 2:
                return 'Q';
            case 3:
                return ',';
            default:
                return 'I';
        }
    }

    /**
     * Private, so getInstance is the only way to get a registry. The constructor builds the
     * thirteen tables in a fixed order. Each is allocated at the size its count field states and
     * then filled at every index from 0 to its length minus one, so no slot is left null. Every
     * entry's first element is a decoded string picked by number, and its second is a short
     * literal made with Character.toString.
     */
    private IconRegistry() {
        // All 38 entries here share strings[9], and only the second element varies. Entries 16–31
        // run 'a' through 'p' in order, so asciiPunctuation[16 + k] holds the k-th lowercase
        // letter for k from 0 to 15. For example, index 20 is 'e'.
        asciiPunctuation = new StringPair[38];

        // Character.toString(char) yields a one-character String. Every single-character second
        // element in the registry is built this way.
        asciiPunctuation[0] = new StringPair( strings[9], Character.toString('!'));
        asciiPunctuation[1] = new StringPair( strings[9], Character.toString('"'));
        asciiPunctuation[2] = new StringPair( strings[9], Character.toString('$'));
        asciiPunctuation[3] = new StringPair( strings[9], Character.toString('%'));
        asciiPunctuation[4] = new StringPair( strings[9], Character.toString('\''));
        asciiPunctuation[5] = new StringPair( strings[9], Character.toString('('));
        asciiPunctuation[6] = new StringPair( strings[9], Character.toString(')'));
        asciiPunctuation[7] = new StringPair( strings[9], Character.toString('*'));
        asciiPunctuation[8] = new StringPair( strings[9], Character.toString(':'));
        asciiPunctuation[9] = new StringPair( strings[9], Character.toString(';'));
        asciiPunctuation[10] = new StringPair( strings[9], Character.toString('A'));
        asciiPunctuation[11] = new StringPair( strings[9], Character.toString('D'));
        asciiPunctuation[12] = new StringPair( strings[9], Character.toString('E'));
        asciiPunctuation[13] = new StringPair( strings[9], Character.toString('L'));
        asciiPunctuation[14] = new StringPair( strings[9], Character.toString('['));
        asciiPunctuation[15] = new StringPair( strings[9], Character.toString(']'));
        asciiPunctuation[16] = new StringPair( strings[9], Character.toString('a'));
        asciiPunctuation[17] = new StringPair( strings[9], Character.toString('b'));
        asciiPunctuation[18] = new StringPair( strings[9], Character.toString('c'));
        asciiPunctuation[19] = new StringPair( strings[9], Character.toString('d'));
        asciiPunctuation[20] = new StringPair( strings[9], Character.toString('e'));
        asciiPunctuation[21] = new StringPair( strings[9], Character.toString('f'));
        asciiPunctuation[22] = new StringPair( strings[9], Character.toString('g'));
        asciiPunctuation[23] = new StringPair( strings[9], Character.toString('h'));
        asciiPunctuation[24] = new StringPair( strings[9], Character.toString('i'));
        asciiPunctuation[25] = new StringPair( strings[9], Character.toString('j'));
        asciiPunctuation[26] = new StringPair( strings[9], Character.toString('k'));
        asciiPunctuation[27] = new StringPair( strings[9], Character.toString('l'));
        asciiPunctuation[28] = new StringPair( strings[9], Character.toString('m'));
        asciiPunctuation[29] = new StringPair( strings[9], Character.toString('n'));
        asciiPunctuation[30] = new StringPair( strings[9], Character.toString('o'));
        asciiPunctuation[31] = new StringPair( strings[9], Character.toString('p'));
        asciiPunctuation[32] = new StringPair( strings[9], Character.toString('t'));
        asciiPunctuation[33] = new StringPair( strings[9], Character.toString('u'));
        asciiPunctuation[34] = new StringPair( strings[9], Character.toString('v'));
        asciiPunctuation[35] = new StringPair( strings[9], Character.toString('w'));
        asciiPunctuation[36] = new StringPair( strings[9], Character.toString('z'));
        asciiPunctuation[37] = new StringPair( strings[9], Character.toString('~'));

        // The first element splits this table in two: indices 0–73 use strings[18] and 74–78
        // switch to strings[13]. A reader locating an entry by its first element gets one group or
        // the other.
        mixedSymbols = new StringPair[79];

        mixedSymbols[0] = new StringPair(strings[18],Character.toString('"'));
        mixedSymbols[1] = new StringPair( strings[18],Character.toString('#'));
        mixedSymbols[2] = new StringPair( strings[18],Character.toString('$'));
        mixedSymbols[3] = new StringPair( strings[18],Character.toString('%'));
        mixedSymbols[4] = new StringPair( strings[18],Character.toString('\''));
        mixedSymbols[5] = new StringPair( strings[18],Character.toString('+'));
        mixedSymbols[6] = new StringPair( strings[18],Character.toString('-'));
        mixedSymbols[7] = new StringPair( strings[18],Character.toString('.'));
        mixedSymbols[8] = new StringPair( strings[18],Character.toString('/'));
        mixedSymbols[9] = new StringPair( strings[18],Character.toString('<'));
        mixedSymbols[10] = new StringPair( strings[18],Character.toString('='));
        mixedSymbols[11] = new StringPair( strings[18],Character.toString('>'));
        mixedSymbols[12] = new StringPair( strings[18], Character.toString('?'));
        mixedSymbols[13] = new StringPair( strings[18], Character.toString('@'));
        // Indices 14–39 hold 'A' to 'Z' in order, so mixedSymbols[14 + k] is the k-th capital. For
        // example, index 27 is 'N'.
        mixedSymbols[14] = new StringPair( strings[18], Character.toString('A'));
        mixedSymbols[15] = new StringPair( strings[18], Character.toString('B'));
        mixedSymbols[16] = new StringPair( strings[18], Character.toString('C'));
        mixedSymbols[17] = new StringPair( strings[18], Character.toString('D'));
        mixedSymbols[18] = new StringPair( strings[18], Character.toString('E'));
        mixedSymbols[19] = new StringPair( strings[18], Character.toString('F'));
        mixedSymbols[20] = new StringPair( strings[18], Character.toString('G'));
        mixedSymbols[21] = new StringPair( strings[18], Character.toString('H'));
        mixedSymbols[22] = new StringPair( strings[18], Character.toString('I'));
        mixedSymbols[23] = new StringPair( strings[18], Character.toString('J'));
        mixedSymbols[24] = new StringPair( strings[18], Character.toString('K'));
        mixedSymbols[25] = new StringPair( strings[18], Character.toString('L'));
        mixedSymbols[26] = new StringPair( strings[18], Character.toString('M'));
        mixedSymbols[27] = new StringPair( strings[18], Character.toString('N'));
        mixedSymbols[28] = new StringPair( strings[18], Character.toString('O'));
        mixedSymbols[29] = new StringPair( strings[18], Character.toString('P'));
        mixedSymbols[30] = new StringPair( strings[18], Character.toString('Q'));
        mixedSymbols[31] = new StringPair( strings[18], Character.toString('R'));
        mixedSymbols[32] = new StringPair( strings[18], Character.toString('S'));
        mixedSymbols[33] = new StringPair( strings[18], Character.toString('T'));
        mixedSymbols[34] = new StringPair( strings[18], Character.toString('U'));
        mixedSymbols[35] = new StringPair( strings[18], Character.toString('V'));
        mixedSymbols[36] = new StringPair( strings[18], Character.toString('W'));
        mixedSymbols[37] = new StringPair( strings[18], Character.toString('X'));
        mixedSymbols[38] = new StringPair( strings[18], Character.toString('Y'));
        mixedSymbols[39] = new StringPair( strings[18], Character.toString('Z'));
        mixedSymbols[40] = new StringPair( strings[18], Character.toString('['));
        mixedSymbols[41] = new StringPair( strings[18], Character.toString('\\'));
        mixedSymbols[42] = new StringPair( strings[18], Character.toString(']'));
        mixedSymbols[43] = new StringPair( strings[18], Character.toString('^'));
        // Likewise, indices 44–69 hold 'a' to 'z', so index 44 + k is the k-th lowercase letter.
        // For example, 61 is 'r'.
        mixedSymbols[44] = new StringPair( strings[18], Character.toString('a'));
        mixedSymbols[45] = new StringPair( strings[18], Character.toString('b'));
        mixedSymbols[46] = new StringPair( strings[18], Character.toString('c'));
        mixedSymbols[47] = new StringPair( strings[18], Character.toString('d'));
        mixedSymbols[48] = new StringPair( strings[18], Character.toString('e'));
        mixedSymbols[49] = new StringPair( strings[18], Character.toString('f'));
        mixedSymbols[50] = new StringPair( strings[18], Character.toString('g'));
        mixedSymbols[51] = new StringPair( strings[18], Character.toString('h'));
        mixedSymbols[52] = new StringPair( strings[18], Character.toString('i'));
        mixedSymbols[53] = new StringPair( strings[18], Character.toString('j'));
        mixedSymbols[54] = new StringPair( strings[18], Character.toString('k'));
        mixedSymbols[55] = new StringPair( strings[18], Character.toString('l'));
        mixedSymbols[56] = new StringPair( strings[18], Character.toString('m'));
        mixedSymbols[57] = new StringPair( strings[18], Character.toString('n'));
        mixedSymbols[58] = new StringPair( strings[18], Character.toString('o'));
        mixedSymbols[59] = new StringPair( strings[18], Character.toString('p'));
        mixedSymbols[60] = new StringPair( strings[18], Character.toString('q'));
        mixedSymbols[61] = new StringPair( strings[18], Character.toString('r'));
        mixedSymbols[62] = new StringPair( strings[18], Character.toString('s'));
        mixedSymbols[63] = new StringPair( strings[18], Character.toString('t'));
        mixedSymbols[64] = new StringPair( strings[18], Character.toString('u'));
        mixedSymbols[65] = new StringPair( strings[18], Character.toString('v'));
        mixedSymbols[66] = new StringPair( strings[18], Character.toString('w'));
        mixedSymbols[67] = new StringPair( strings[18], Character.toString('x'));
        mixedSymbols[68] = new StringPair( strings[18], Character.toString('y'));
        mixedSymbols[69] = new StringPair( strings[18], Character.toString('z'));
        mixedSymbols[70] = new StringPair( strings[18], Character.toString('{'));
        mixedSymbols[71] = new StringPair( strings[18], Character.toString('|'));
        mixedSymbols[72] = new StringPair( strings[18], Character.toString('}'));
        mixedSymbols[73] = new StringPair( strings[18], Character.toString('~'));
        // The last five entries pair strings[13] with 'B', '[', '\\', 'y' and '9'. The first four
        // of these chars also appear earlier under strings[18], so in this table the second
        // element alone does not identify an entry. For example, 'B' sits at both 15 and 74.
        mixedSymbols[74] = new StringPair( strings[13], Character.toString('B'));
        mixedSymbols[75] = new StringPair( strings[13], Character.toString('['));
        mixedSymbols[76] = new StringPair( strings[13], Character.toString('\\'));
        mixedSymbols[77] = new StringPair( strings[13], Character.toString('y'));
        mixedSymbols[78] = new StringPair( strings[13], Character.toString('9'));


        // All 19 entries use strings[14]. The second elements mix lowercase letters with symbols
        // rather than following code order.
        shortCodes = new StringPair[19];

        shortCodes[0] = new StringPair(strings[14], Character.toString('a'));
        shortCodes[1] = new StringPair(strings[14], Character.toString('#'));
        shortCodes[2] = new StringPair(strings[14], Character.toString('$'));
        shortCodes[3] = new StringPair(strings[14], Character.toString('%'));
        shortCodes[4] = new StringPair(strings[14], Character.toString('&'));
        shortCodes[5] = new StringPair(strings[14], Character.toString('o'));
        shortCodes[6] = new StringPair(strings[14], Character.toString('\''));
        shortCodes[7] = new StringPair(strings[14], Character.toString('*'));
        shortCodes[8] = new StringPair(strings[14], Character.toString('+'));
        shortCodes[9] = new StringPair(strings[14], Character.toString('-'));
        shortCodes[10] = new StringPair(strings[14], Character.toString('z'));
        shortCodes[11] = new StringPair(strings[14], Character.toString('t'));
        shortCodes[12] = new StringPair(strings[14], Character.toString('s'));
        shortCodes[13] = new StringPair(strings[14], Character.toString('r'));
        shortCodes[14] = new StringPair(strings[14], Character.toString('q'));
        shortCodes[15] = new StringPair(strings[14], Character.toString('k'));
        // Entries 16–18 are the only ones in the whole registry whose second element has two
        // characters. Each is built by joining two one-character strings, so 'z' and 'h' give
        // "zh". A reader that assumes one char per entry would see only the first of the two.
        shortCodes[16] = new StringPair(strings[14],  Character.toString('z')+Character.toString('h'));
        shortCodes[17] = new StringPair(strings[14],  Character.toString('s')+Character.toString('h'));
        shortCodes[18] = new StringPair(strings[14],  Character.toString('c')+Character.toString('h'));


        // Every second element in glyphsA is a code point in the Unicode Private Use Area
        // (U+E000–U+F8FF), which has no meaning assigned by the standard. The same holds for the
        // other glyphs tables below.
        glyphsA = new StringPair[24];

        // Indices 0–12 pair with strings[7]. Within this group, 5–10 run contiguously as U+F03C +
        // (i − 5), so index 8 gives U+F03F.
        glyphsA[0] = new StringPair( strings[7],Character.toString('\uf025'));
        glyphsA[1] = new StringPair( strings[7],Character.toString('\uf026'));
        glyphsA[2] = new StringPair( strings[7],Character.toString('\uf027'));
        glyphsA[3] = new StringPair( strings[7],Character.toString('\uf046'));
        glyphsA[4] = new StringPair( strings[7],Character.toString('\uf043'));
        glyphsA[5] = new StringPair( strings[7],Character.toString('\uf03c'));
        glyphsA[6] = new StringPair( strings[7],Character.toString('\uf03d'));
        glyphsA[7] = new StringPair( strings[7],Character.toString('\uf03e'));
        glyphsA[8] = new StringPair( strings[7],Character.toString('\uf03f'));
        glyphsA[9] = new StringPair( strings[7],Character.toString('\uf040'));
        glyphsA[10] = new StringPair( strings[7],Character.toString('\uf041'));
        glyphsA[11] = new StringPair( strings[7],Character.toString('\uf046'));
        glyphsA[12] = new StringPair( strings[7],Character.toString('\uf04b'));
        // From here to the end of glyphsA the first element is strings[17], which also heads every
        // entry of glyphsD. These code points are not sequential, so no index arithmetic finds a
        // char in this group.
        glyphsA[13] = new StringPair( strings[17],Character.toString('\uf06d'));
        glyphsA[14] = new StringPair( strings[17],Character.toString('\uf0f8'));
        glyphsA[15] = new StringPair( strings[17],Character.toString('\uf0d3'));
        glyphsA[16] = new StringPair( strings[17],Character.toString('\uf0d6'));
        glyphsA[17] = new StringPair( strings[17],Character.toString('\uf0c1'));
        glyphsA[18] = new StringPair( strings[17],Character.toString('\uf0af'));
        glyphsA[19] = new StringPair( strings[17],Character.toString('\uf083'));
        glyphsA[20] = new StringPair( strings[17],Character.toString('\uf088'));
        glyphsA[21] = new StringPair( strings[17],Character.toString('\uf094'));
        glyphsA[22] = new StringPair( strings[17],Character.toString('\uf09d'));
        glyphsA[23] = new StringPair( strings[17],Character.toString('\uf0ab'));


        // glyphsB joins four groups that differ in first element: 0–12 use strings[6], 13–22
        // strings[12], 23–57 strings[15] and 58–76 strings[2]. An index tells which group it falls
        // in by these boundaries.
        glyphsB = new StringPair[77];

        // In the first group the char is U+F044 plus the index, so glyphsB[12] = U+F044 + 12 =
        // U+F050.
        glyphsB[0] = new StringPair( strings[6],Character.toString('\uf044'));
        glyphsB[1] = new StringPair( strings[6],Character.toString('\uf045'));
        glyphsB[2] = new StringPair( strings[6],Character.toString('\uf046'));
        glyphsB[3] = new StringPair( strings[6],Character.toString('\uf047'));
        glyphsB[4] = new StringPair( strings[6],Character.toString('\uf048'));
        glyphsB[5] = new StringPair( strings[6],Character.toString('\uf049'));
        glyphsB[6] = new StringPair( strings[6],Character.toString('\uf04a'));
        glyphsB[7] = new StringPair( strings[6],Character.toString('\uf04b'));
        glyphsB[8] = new StringPair( strings[6],Character.toString('\uf04c'));
        glyphsB[9] = new StringPair( strings[6],Character.toString('\uf04d'));
        glyphsB[10] = new StringPair( strings[6],Character.toString('\uf04e'));
        glyphsB[11] = new StringPair( strings[6],Character.toString('\uf04f'));
        glyphsB[12] = new StringPair( strings[6],Character.toString('\uf050'));
        // The second group starts over at U+F046, so glyphsB[13 + k] = U+F046 + k for k up to 9,
        // ending at U+F04F at index 22. The same code points recur under other first elements.
        glyphsB[13] = new StringPair( strings[12],Character.toString('\uf046'));
        glyphsB[14] = new StringPair( strings[12],Character.toString('\uf047'));
        glyphsB[15] = new StringPair( strings[12],Character.toString('\uf048'));
        glyphsB[16] = new StringPair( strings[12],Character.toString('\uf049'));
        glyphsB[17] = new StringPair( strings[12],Character.toString('\uf04a'));
        glyphsB[18] = new StringPair( strings[12],Character.toString('\uf04b'));
        glyphsB[19] = new StringPair( strings[12],Character.toString('\uf04c'));
        glyphsB[20] = new StringPair( strings[12],Character.toString('\uf04d'));
        glyphsB[21] = new StringPair( strings[12],Character.toString('\uf04e'));
        glyphsB[22] = new StringPair( strings[12],Character.toString('\uf04f'));
        // The third group again starts at U+F046 and rises by one per index through index 50
        // (U+F046 + 27 = U+F061).
        glyphsB[23] = new StringPair( strings[15],Character.toString('\uf046'));
        glyphsB[24] = new StringPair( strings[15],Character.toString('\uf047'));
        glyphsB[25] = new StringPair( strings[15],Character.toString('\uf048'));
        glyphsB[26] = new StringPair( strings[15],Character.toString('\uf049'));
        glyphsB[27] = new StringPair( strings[15],Character.toString('\uf04a'));
        glyphsB[28] = new StringPair( strings[15],Character.toString('\uf04b'));
        glyphsB[29] = new StringPair( strings[15],Character.toString('\uf04c'));
        glyphsB[30] = new StringPair( strings[15],Character.toString('\uf04d'));
        glyphsB[31] = new StringPair( strings[15],Character.toString('\uf04e'));
        glyphsB[32] = new StringPair( strings[15],Character.toString('\uf04f'));
        glyphsB[33] = new StringPair( strings[15],Character.toString('\uf050'));
        glyphsB[34] = new StringPair( strings[15],Character.toString('\uf051'));
        glyphsB[35] = new StringPair( strings[15],Character.toString('\uf052'));
        glyphsB[36] = new StringPair( strings[15],Character.toString('\uf053'));
        glyphsB[37] = new StringPair( strings[15],Character.toString('\uf054'));
        glyphsB[38] = new StringPair( strings[15],Character.toString('\uf055'));
        glyphsB[39] = new StringPair( strings[15],Character.toString('\uf056'));
        glyphsB[40] = new StringPair( strings[15],Character.toString('\uf057'));
        glyphsB[41] = new StringPair( strings[15],Character.toString('\uf058'));
        glyphsB[42] = new StringPair( strings[15],Character.toString('\uf059'));
        glyphsB[43] = new StringPair( strings[15],Character.toString('\uf05a'));
        glyphsB[44] = new StringPair( strings[15],Character.toString('\uf05b'));
        glyphsB[45] = new StringPair( strings[15],Character.toString('\uf05c'));
        glyphsB[46] = new StringPair( strings[15],Character.toString('\uf05d'));
        glyphsB[47] = new StringPair( strings[15],Character.toString('\uf05e'));
        glyphsB[48] = new StringPair( strings[15],Character.toString('\uf05f'));
        glyphsB[49] = new StringPair( strings[15],Character.toString('\uf060'));
        glyphsB[50] = new StringPair( strings[15],Character.toString('\uf061'));
        // From here the third group jumps to U+F069–U+F06B, U+F073–U+F075 and U+F078, so indices
        // 51–57 do not follow the formula that holds up to index 50.
        glyphsB[51] = new StringPair( strings[15],Character.toString('\uf069'));
        glyphsB[52] = new StringPair( strings[15],Character.toString('\uf06a'));
        glyphsB[53] = new StringPair( strings[15],Character.toString('\uf06b'));
        glyphsB[54] = new StringPair( strings[15],Character.toString('\uf073'));
        glyphsB[55] = new StringPair( strings[15],Character.toString('\uf074'));
        glyphsB[56] = new StringPair( strings[15],Character.toString('\uf075'));
        glyphsB[57] = new StringPair( strings[15],Character.toString('\uf078'));
        // The last group uses strings[2] and lists its chars in no numeric order: U+F033, then
        // U+F022 upward with gaps and jumps. Each of these slots has to be read from the code.
        glyphsB[58] = new StringPair( strings[2],Character.toString('\uf033'));
        glyphsB[59] = new StringPair( strings[2],Character.toString('\uf022'));
        glyphsB[60] = new StringPair( strings[2],Character.toString('\uf023'));
        glyphsB[61] = new StringPair( strings[2],Character.toString('\uf024'));
        glyphsB[62] = new StringPair( strings[2],Character.toString('\uf03e'));
        glyphsB[63] = new StringPair( strings[2],Character.toString('\uf026'));
        glyphsB[64] = new StringPair( strings[2],Character.toString('\uf027'));
        glyphsB[65] = new StringPair( strings[2],Character.toString('\uf042'));
        glyphsB[66] = new StringPair( strings[2],Character.toString('\uf028'));
        glyphsB[67] = new StringPair( strings[2],Character.toString('\uf043'));
        glyphsB[68] = new StringPair( strings[2],Character.toString('\uf045'));
        glyphsB[69] = new StringPair( strings[2],Character.toString('\uf049'));
        glyphsB[70] = new StringPair( strings[2],Character.toString('\uf04d'));
        glyphsB[71] = new StringPair( strings[2],Character.toString('\uf053'));
        glyphsB[72] = new StringPair( strings[2],Character.toString('\uf059'));
        glyphsB[73] = new StringPair( strings[2],Character.toString('\uf02f'));
        glyphsB[74] = new StringPair( strings[2],Character.toString('\uf030'));
        glyphsB[75] = new StringPair( strings[2],Character.toString('\uf031'));
        glyphsB[76] = new StringPair( strings[2],Character.toString('\uf032'));



        // The 101 entries split at index 69: 0–68 use strings[11] and 69–100 use strings[8].
        asciiSet = new StringPair[101];

        // The strings[11] group is printable ASCII in mostly rising order with gaps: '#', '%',
        // '=', '\\', 'E' to 'H', 'M' and 'n' are absent. Position, not character order, locates an
        // entry here, since 'L' sits at 35 ahead of 'K' at 36.
        asciiSet[0] = new StringPair( strings[11],Character.toString('!'));
        asciiSet[1] = new StringPair( strings[11],Character.toString('"'));
        asciiSet[2] = new StringPair( strings[11],Character.toString('$'));
        asciiSet[3] = new StringPair( strings[11],Character.toString('&'));
        asciiSet[4] = new StringPair( strings[11],Character.toString('\''));
        asciiSet[5] = new StringPair( strings[11],Character.toString('('));
        asciiSet[6] = new StringPair( strings[11],Character.toString(')'));
        asciiSet[7] = new StringPair( strings[11],Character.toString('*'));
        asciiSet[8] = new StringPair( strings[11],Character.toString('+'));
        asciiSet[9] = new StringPair( strings[11],Character.toString(','));
        asciiSet[10] = new StringPair( strings[11],Character.toString('-'));
        asciiSet[11] = new StringPair( strings[11],Character.toString('.'));
        asciiSet[12] = new StringPair( strings[11],Character.toString('/'));
        // Indices 13–22 hold the digits, so asciiSet[13 + d] is digit d. For example, asciiSet[20]
        // is '7'.
        asciiSet[13] = new StringPair( strings[11],Character.toString('0'));
        asciiSet[14] = new StringPair( strings[11],Character.toString('1'));
        asciiSet[15] = new StringPair( strings[11],Character.toString('2'));
        asciiSet[16] = new StringPair( strings[11],Character.toString('3'));
        asciiSet[17] = new StringPair( strings[11],Character.toString('4'));
        asciiSet[18] = new StringPair( strings[11],Character.toString('5'));
        asciiSet[19] = new StringPair( strings[11],Character.toString('6'));
        asciiSet[20] = new StringPair( strings[11],Character.toString('7'));
        asciiSet[21] = new StringPair( strings[11],Character.toString('8'));
        asciiSet[22] = new StringPair( strings[11],Character.toString('9'));
        asciiSet[23] = new StringPair( strings[11],Character.toString(':'));
        asciiSet[24] = new StringPair( strings[11],Character.toString(';'));
        asciiSet[25] = new StringPair( strings[11],Character.toString('<'));
        asciiSet[26] = new StringPair( strings[11],Character.toString('>'));
        asciiSet[27] = new StringPair( strings[11],Character.toString('?'));
        asciiSet[28] = new StringPair( strings[11],Character.toString('@'));
        asciiSet[29] = new StringPair( strings[11],Character.toString('A'));
        asciiSet[30] = new StringPair( strings[11],Character.toString('B'));
        asciiSet[31] = new StringPair( strings[11],Character.toString('C'));
        asciiSet[32] = new StringPair( strings[11],Character.toString('D'));
        asciiSet[33] = new StringPair( strings[11],Character.toString('I'));
        asciiSet[34] = new StringPair( strings[11],Character.toString('J'));
        asciiSet[35] = new StringPair( strings[11],Character.toString('L'));
        asciiSet[36] = new StringPair( strings[11],Character.toString('K'));
        asciiSet[37] = new StringPair( strings[11],Character.toString('N'));
        asciiSet[38] = new StringPair( strings[11],Character.toString('O'));
        asciiSet[39] = new StringPair( strings[11],Character.toString('P'));
        asciiSet[40] = new StringPair( strings[11],Character.toString('Q'));
        asciiSet[41] = new StringPair( strings[11],Character.toString('R'));
        asciiSet[42] = new StringPair( strings[11],Character.toString('S'));
        asciiSet[43] = new StringPair( strings[11],Character.toString('T'));
        asciiSet[44] = new StringPair( strings[11],Character.toString('U'));
        asciiSet[45] = new StringPair( strings[11],Character.toString('V'));
        asciiSet[46] = new StringPair( strings[11],Character.toString('W'));
        asciiSet[47] = new StringPair( strings[11],Character.toString('X'));
        asciiSet[48] = new StringPair( strings[11],Character.toString('Y'));
        asciiSet[49] = new StringPair( strings[11],Character.toString('Z'));
        asciiSet[50] = new StringPair( strings[11],Character.toString('['));
        asciiSet[51] = new StringPair( strings[11],Character.toString(']'));
        asciiSet[52] = new StringPair( strings[11],Character.toString('^'));
        asciiSet[53] = new StringPair( strings[11],Character.toString('_'));
        asciiSet[54] = new StringPair( strings[11],Character.toString('`'));
        asciiSet[55] = new StringPair( strings[11],Character.toString('a'));
        asciiSet[56] = new StringPair( strings[11],Character.toString('b'));
        asciiSet[57] = new StringPair( strings[11],Character.toString('c'));
        asciiSet[58] = new StringPair( strings[11],Character.toString('d'));
        asciiSet[59] = new StringPair( strings[11],Character.toString('e'));
        asciiSet[60] = new StringPair( strings[11],Character.toString('f'));
        asciiSet[61] = new StringPair( strings[11],Character.toString('g'));
        asciiSet[62] = new StringPair( strings[11],Character.toString('h'));
        asciiSet[63] = new StringPair( strings[11],Character.toString('i'));
        asciiSet[64] = new StringPair( strings[11],Character.toString('j'));
        asciiSet[65] = new StringPair( strings[11],Character.toString('k'));
        asciiSet[66] = new StringPair( strings[11],Character.toString('l'));
        asciiSet[67] = new StringPair( strings[11],Character.toString('m'));
        asciiSet[68] = new StringPair( strings[11],Character.toString('o'));

        // The strings[8] group follows no character order: '0', '.', then 'A' to 'M' at 71–83,
        // then 'X', '^', 'Z' and others. Many of its chars also appear in the strings[11] group
        // above, so a char alone does not pick out a single entry.
        asciiSet[69] = new StringPair( strings[8],Character.toString('0'));
        asciiSet[70] = new StringPair( strings[8],Character.toString('.'));
        asciiSet[71] = new StringPair( strings[8],Character.toString('A'));
        asciiSet[72] = new StringPair( strings[8],Character.toString('B'));
        asciiSet[73] = new StringPair( strings[8],Character.toString('C'));
        asciiSet[74] = new StringPair( strings[8],Character.toString('D'));
        asciiSet[75] = new StringPair( strings[8],Character.toString('E'));
        asciiSet[76] = new StringPair( strings[8],Character.toString('F'));
        asciiSet[77] = new StringPair( strings[8],Character.toString('G'));
        asciiSet[78] = new StringPair( strings[8],Character.toString('H'));
        asciiSet[79] = new StringPair( strings[8],Character.toString('I'));
        asciiSet[80] = new StringPair( strings[8],Character.toString('J'));
        asciiSet[81] = new StringPair( strings[8],Character.toString('K'));
        asciiSet[82] = new StringPair( strings[8],Character.toString('L'));
        asciiSet[83] = new StringPair( strings[8],Character.toString('M'));
        asciiSet[84] = new StringPair( strings[8],Character.toString('X'));
        asciiSet[85] = new StringPair( strings[8],Character.toString('^'));
        asciiSet[86] = new StringPair( strings[8],Character.toString('Z'));
        asciiSet[87] = new StringPair( strings[8],Character.toString('P'));
        asciiSet[88] = new StringPair( strings[8],Character.toString('Q'));
        asciiSet[89] = new StringPair( strings[8],Character.toString('U'));
        asciiSet[90] = new StringPair( strings[8],Character.toString('V'));
        asciiSet[91] = new StringPair( strings[8],Character.toString('W'));
        asciiSet[92] = new StringPair( strings[8],Character.toString('>'));
        asciiSet[93] = new StringPair( strings[8],Character.toString('x'));
        asciiSet[94] = new StringPair( strings[8],Character.toString('z'));
        asciiSet[95] = new StringPair( strings[8],Character.toString('{'));
        asciiSet[96] = new StringPair( strings[8],Character.toString('|'));
        asciiSet[97] = new StringPair( strings[8],Character.toString('v'));
        asciiSet[98] = new StringPair( strings[8],Character.toString('u'));
        asciiSet[99] = new StringPair( strings[8],Character.toString('t'));
        asciiSet[100] = new StringPair( strings[8],Character.toString('}'));


        // All 98 entries use strings[3]. This is the largest of the glyph tables.
        glyphsC = new StringPair[98];

        // Indices 0–91 run contiguously from U+F029, so glyphsC[i] = U+F029 + i there. For
        // example, index 91 gives U+F029 + 0x5B = U+F084.
        glyphsC[0] = new StringPair( strings[3],Character.toString('\uf029'));
        glyphsC[1] = new StringPair( strings[3],Character.toString('\uf02a'));
        glyphsC[2] = new StringPair( strings[3],Character.toString('\uf02b'));
        glyphsC[3] = new StringPair( strings[3],Character.toString('\uf02c'));
        glyphsC[4] = new StringPair( strings[3],Character.toString('\uf02d'));
        glyphsC[5] = new StringPair( strings[3],Character.toString('\uf02e'));
        glyphsC[6] = new StringPair( strings[3],Character.toString('\uf02f'));
        glyphsC[7] = new StringPair( strings[3],Character.toString('\uf030'));
        glyphsC[8] = new StringPair( strings[3],Character.toString('\uf031'));
        glyphsC[9] = new StringPair( strings[3],Character.toString('\uf032'));
        glyphsC[10] = new StringPair( strings[3],Character.toString('\uf033'));
        glyphsC[11] = new StringPair( strings[3],Character.toString('\uf034'));
        glyphsC[12] = new StringPair( strings[3],Character.toString('\uf035'));
        glyphsC[13] = new StringPair( strings[3],Character.toString('\uf036'));
        glyphsC[14] = new StringPair( strings[3],Character.toString('\uf037'));
        glyphsC[15] = new StringPair( strings[3],Character.toString('\uf038'));
        glyphsC[16] = new StringPair( strings[3],Character.toString('\uf039'));
        glyphsC[17] = new StringPair( strings[3],Character.toString('\uf03a'));
        glyphsC[18] = new StringPair( strings[3],Character.toString('\uf03b'));
        glyphsC[19] = new StringPair( strings[3],Character.toString('\uf03c'));
        glyphsC[20] = new StringPair( strings[3],Character.toString('\uf03d'));
        glyphsC[21] = new StringPair( strings[3],Character.toString('\uf03e'));
        glyphsC[22] = new StringPair( strings[3],Character.toString('\uf03f'));
        glyphsC[23] = new StringPair( strings[3],Character.toString('\uf040'));
        glyphsC[24] = new StringPair( strings[3],Character.toString('\uf041'));
        glyphsC[25] = new StringPair( strings[3],Character.toString('\uf042'));
        glyphsC[26] = new StringPair( strings[3],Character.toString('\uf043'));
        glyphsC[27] = new StringPair( strings[3],Character.toString('\uf044'));
        glyphsC[28] = new StringPair( strings[3],Character.toString('\uf045'));
        glyphsC[29] = new StringPair( strings[3],Character.toString('\uf046'));
        glyphsC[30] = new StringPair( strings[3],Character.toString('\uf047'));
        glyphsC[31] = new StringPair( strings[3],Character.toString('\uf048'));
        glyphsC[32] = new StringPair( strings[3],Character.toString('\uf049'));
        glyphsC[33] = new StringPair( strings[3],Character.toString('\uf04a'));
        glyphsC[34] = new StringPair( strings[3],Character.toString('\uf04b'));
        glyphsC[35] = new StringPair( strings[3],Character.toString('\uf04c'));
        glyphsC[36] = new StringPair( strings[3],Character.toString('\uf04d'));
        glyphsC[37] = new StringPair( strings[3],Character.toString('\uf04e'));
        glyphsC[38] = new StringPair( strings[3],Character.toString('\uf04f'));
        glyphsC[39] = new StringPair( strings[3],Character.toString('\uf050'));
        glyphsC[40] = new StringPair( strings[3],Character.toString('\uf051'));
        glyphsC[41] = new StringPair( strings[3],Character.toString('\uf052'));
        glyphsC[42] = new StringPair( strings[3],Character.toString('\uf053'));
        glyphsC[43] = new StringPair( strings[3],Character.toString('\uf054'));
        glyphsC[44] = new StringPair( strings[3],Character.toString('\uf055'));
        glyphsC[45] = new StringPair( strings[3],Character.toString('\uf056'));
        glyphsC[46] = new StringPair( strings[3],Character.toString('\uf057'));
        glyphsC[47] = new StringPair( strings[3],Character.toString('\uf058'));
        glyphsC[48] = new StringPair( strings[3],Character.toString('\uf059'));
        glyphsC[49] = new StringPair( strings[3],Character.toString('\uf05a'));
        glyphsC[50] = new StringPair( strings[3],Character.toString('\uf05b'));
        glyphsC[51] = new StringPair( strings[3],Character.toString('\uf05c'));
        glyphsC[52] = new StringPair( strings[3],Character.toString('\uf05d'));
        glyphsC[53] = new StringPair( strings[3],Character.toString('\uf05e'));
        glyphsC[54] = new StringPair( strings[3],Character.toString('\uf05f'));
        glyphsC[55] = new StringPair( strings[3],Character.toString('\uf060'));
        glyphsC[56] = new StringPair( strings[3],Character.toString('\uf061'));
        glyphsC[57] = new StringPair( strings[3],Character.toString('\uf062'));
        glyphsC[58] = new StringPair( strings[3],Character.toString('\uf063'));
        glyphsC[59] = new StringPair( strings[3],Character.toString('\uf064'));
        glyphsC[60] = new StringPair( strings[3],Character.toString('\uf065'));
        glyphsC[61] = new StringPair( strings[3],Character.toString('\uf066'));
        glyphsC[62] = new StringPair( strings[3],Character.toString('\uf067'));
        glyphsC[63] = new StringPair( strings[3],Character.toString('\uf068'));
        glyphsC[64] = new StringPair( strings[3],Character.toString('\uf069'));
        glyphsC[65] = new StringPair( strings[3],Character.toString('\uf06a'));
        glyphsC[66] = new StringPair( strings[3],Character.toString('\uf06b'));
        glyphsC[67] = new StringPair( strings[3],Character.toString('\uf06c'));
        glyphsC[68] = new StringPair( strings[3],Character.toString('\uf06d'));
        glyphsC[69] = new StringPair( strings[3],Character.toString('\uf06e'));
        glyphsC[70] = new StringPair( strings[3],Character.toString('\uf06f'));
        glyphsC[71] = new StringPair( strings[3],Character.toString('\uf070'));
        glyphsC[72] = new StringPair( strings[3],Character.toString('\uf071'));
        glyphsC[73] = new StringPair( strings[3],Character.toString('\uf072'));
        glyphsC[74] = new StringPair( strings[3],Character.toString('\uf073'));
        glyphsC[75] = new StringPair( strings[3],Character.toString('\uf074'));
        glyphsC[76] = new StringPair( strings[3],Character.toString('\uf075'));
        glyphsC[77] = new StringPair( strings[3],Character.toString('\uf076'));
        glyphsC[78] = new StringPair( strings[3],Character.toString('\uf077'));
        glyphsC[79] = new StringPair( strings[3],Character.toString('\uf078'));
        glyphsC[80] = new StringPair( strings[3],Character.toString('\uf079'));
        glyphsC[81] = new StringPair( strings[3],Character.toString('\uf07a'));
        glyphsC[82] = new StringPair( strings[3],Character.toString('\uf07b'));
        glyphsC[83] = new StringPair( strings[3],Character.toString('\uf07c'));
        glyphsC[84] = new StringPair( strings[3],Character.toString('\uf07d'));
        glyphsC[85] = new StringPair( strings[3],Character.toString('\uf07e'));
        glyphsC[86] = new StringPair( strings[3],Character.toString('\uf07f'));
        glyphsC[87] = new StringPair( strings[3],Character.toString('\uf080'));
        glyphsC[88] = new StringPair( strings[3],Character.toString('\uf081'));
        glyphsC[89] = new StringPair( strings[3],Character.toString('\uf082'));
        glyphsC[90] = new StringPair( strings[3],Character.toString('\uf083'));
        glyphsC[91] = new StringPair( strings[3],Character.toString('\uf084'));
        // The last six entries, 92–97, drop back to U+F023 through U+F028, so glyphsC[92 + k] =
        // U+F023 + k rather than following the run above.
        glyphsC[92] = new StringPair( strings[3],Character.toString('\uf023'));
        glyphsC[93] = new StringPair( strings[3],Character.toString('\uf024'));
        glyphsC[94] = new StringPair( strings[3],Character.toString('\uf025'));
        glyphsC[95] = new StringPair( strings[3],Character.toString('\uf026'));
        glyphsC[96] = new StringPair( strings[3],Character.toString('\uf027'));
        glyphsC[97] = new StringPair( strings[3],Character.toString('\uf028'));

        // All 52 entries share strings[1]. The table is lowercase first, then uppercase.
        letters = new StringPair[52];

        // letters[i] is 'a' + i for i below 26, so letters[3] = 'd'.
        letters[0] = new StringPair( strings[1], Character.toString('a'));
        letters[1] = new StringPair( strings[1], Character.toString('b'));
        letters[2] = new StringPair( strings[1], Character.toString('c'));
        letters[3] = new StringPair( strings[1], Character.toString('d'));
        letters[4] = new StringPair( strings[1], Character.toString('e'));
        letters[5] = new StringPair( strings[1], Character.toString('f'));
        letters[6] = new StringPair( strings[1], Character.toString('g'));
        letters[7] = new StringPair( strings[1], Character.toString('h'));
        letters[8] = new StringPair( strings[1], Character.toString('i'));
        letters[9] = new StringPair( strings[1], Character.toString('j'));
        letters[10] = new StringPair( strings[1], Character.toString('k'));
        letters[11] = new StringPair( strings[1], Character.toString('l'));
        letters[12] = new StringPair( strings[1], Character.toString('m'));
        letters[13] = new StringPair( strings[1], Character.toString('n'));
        letters[14] = new StringPair( strings[1], Character.toString('o'));
        letters[15] = new StringPair( strings[1], Character.toString('p'));
        letters[16] = new StringPair( strings[1], Character.toString('q'));
        letters[17] = new StringPair( strings[1], Character.toString('r'));
        letters[18] = new StringPair( strings[1], Character.toString('s'));
        letters[19] = new StringPair( strings[1], Character.toString('t'));
        letters[20] = new StringPair( strings[1], Character.toString('u'));
        letters[21] = new StringPair( strings[1], Character.toString('v'));
        letters[22] = new StringPair( strings[1], Character.toString('w'));
        letters[23] = new StringPair( strings[1], Character.toString('x'));
        letters[24] = new StringPair( strings[1], Character.toString('y'));
        letters[25] = new StringPair( strings[1], Character.toString('z'));
        // From index 26 on, letters[i] is 'A' + (i − 26), so letters[27] = 'A' + 1 = 'B'.
        letters[26] = new StringPair( strings[1], Character.toString('A'));
        letters[27] = new StringPair( strings[1], Character.toString('B'));
        letters[28] = new StringPair( strings[1], Character.toString('C'));
        letters[29] = new StringPair( strings[1], Character.toString('D'));
        letters[30] = new StringPair( strings[1], Character.toString('E'));
        letters[31] = new StringPair( strings[1], Character.toString('F'));
        letters[32] = new StringPair( strings[1], Character.toString('G'));
        letters[33] = new StringPair( strings[1], Character.toString('H'));
        letters[34] = new StringPair( strings[1], Character.toString('I'));
        letters[35] = new StringPair( strings[1], Character.toString('J'));
        letters[36] = new StringPair( strings[1], Character.toString('K'));
        letters[37] = new StringPair( strings[1], Character.toString('L'));
        letters[38] = new StringPair( strings[1], Character.toString('M'));
        letters[39] = new StringPair( strings[1], Character.toString('N'));
        letters[40] = new StringPair( strings[1], Character.toString('O'));
        letters[41] = new StringPair( strings[1], Character.toString('P'));
        letters[42] = new StringPair( strings[1], Character.toString('Q'));
        letters[43] = new StringPair( strings[1], Character.toString('R'));
        letters[44] = new StringPair( strings[1], Character.toString('S'));
        letters[45] = new StringPair( strings[1], Character.toString('T'));
        letters[46] = new StringPair( strings[1], Character.toString('U'));
        letters[47] = new StringPair( strings[1], Character.toString('V'));
        letters[48] = new StringPair( strings[1], Character.toString('W'));
        letters[49] = new StringPair( strings[1], Character.toString('X'));
        letters[50] = new StringPair( strings[1], Character.toString('Y'));
        letters[51] = new StringPair( strings[1], Character.toString('Z'));


        // strings[5] heads every entry here except indices 12 and 13.
        digitsSigns = new StringPair[19];

        // The first ten entries are the digits in order, so digitsSigns[d] is '0' + d. For
        // example, digitsSigns[7] is '7'.
        digitsSigns[0] = new StringPair( strings[5], Character.toString('0'));
        digitsSigns[1] = new StringPair( strings[5], Character.toString('1'));
        digitsSigns[2] = new StringPair( strings[5], Character.toString('2'));
        digitsSigns[3] = new StringPair( strings[5], Character.toString('3'));
        digitsSigns[4] = new StringPair( strings[5], Character.toString('4'));
        digitsSigns[5] = new StringPair( strings[5], Character.toString('5'));
        digitsSigns[6] = new StringPair( strings[5], Character.toString('6'));
        digitsSigns[7] = new StringPair( strings[5], Character.toString('7'));
        digitsSigns[8] = new StringPair( strings[5], Character.toString('8'));
        digitsSigns[9] = new StringPair( strings[5], Character.toString('9'));
        digitsSigns[10] = new StringPair( strings[5], Character.toString('+'));
        digitsSigns[11] = new StringPair( strings[5], Character.toString('-'));
        // Indices 12 and 13 switch to strings[16] with 'H' and 'I'. The group boundary therefore
        // sits in the middle of the table, not at its end.
        digitsSigns[12] = new StringPair( strings[16], Character.toString('H'));
        digitsSigns[13] = new StringPair( strings[16], Character.toString('I'));
        // After the two strings[16] entries, the table returns to strings[5] for '<', '=', '>',
        // '?' and '.'.
        digitsSigns[14] = new StringPair( strings[5], Character.toString('<'));
        digitsSigns[15] = new StringPair( strings[5], Character.toString('='));
        digitsSigns[16] = new StringPair( strings[5], Character.toString('>'));
        digitsSigns[17] = new StringPair( strings[5], Character.toString('?'));
        digitsSigns[18] = new StringPair( strings[5], Character.toString('.'));

        // All 27 entries use strings[17], the same first element as glyphsA[13..23]. Code that
        // groups by first element would put both tables' chars together.
        glyphsD = new StringPair[27];

        // Indices 0–5, 8 and 10–22 follow glyphsD[i] = U+F028 + i: index 10 gives U+F032 and 22
        // gives U+F03E. Indices 6, 7, 9 and 23–26 hold values outside that pattern.
        glyphsD[0] = new StringPair( strings[17],Character.toString('\uf028'));
        glyphsD[1] = new StringPair( strings[17],Character.toString('\uf029'));
        glyphsD[2] = new StringPair( strings[17],Character.toString('\uf02a'));
        glyphsD[3] = new StringPair( strings[17],Character.toString('\uf02b'));
        glyphsD[4] = new StringPair( strings[17],Character.toString('\uf02c'));
        glyphsD[5] = new StringPair( strings[17],Character.toString('\uf02d'));
        glyphsD[6] = new StringPair( strings[17],Character.toString('\uf026'));
        glyphsD[7] = new StringPair( strings[17],Character.toString('\uf027'));
        glyphsD[8] = new StringPair( strings[17],Character.toString('\uf030'));
        glyphsD[9] = new StringPair( strings[17],Character.toString('\uf040'));
        glyphsD[10] = new StringPair( strings[17],Character.toString('\uf032'));
        glyphsD[11] = new StringPair( strings[17],Character.toString('\uf033'));
        glyphsD[12] = new StringPair( strings[17],Character.toString('\uf034'));
        glyphsD[13] = new StringPair( strings[17],Character.toString('\uf035'));
        glyphsD[14] = new StringPair( strings[17],Character.toString('\uf036'));
        glyphsD[15] = new StringPair( strings[17],Character.toString('\uf037'));
        glyphsD[16] = new StringPair( strings[17],Character.toString('\uf038'));
        glyphsD[17] = new StringPair( strings[17],Character.toString('\uf039'));
        glyphsD[18] = new StringPair( strings[17],Character.toString('\uf03a'));
        glyphsD[19] = new StringPair( strings[17],Character.toString('\uf03b'));
        glyphsD[20] = new StringPair( strings[17],Character.toString('\uf03c'));
        glyphsD[21] = new StringPair( strings[17],Character.toString('\uf03d'));
        glyphsD[22] = new StringPair( strings[17],Character.toString('\uf03e'));
        glyphsD[23] = new StringPair( strings[17],Character.toString('\uf025'));
        glyphsD[24] = new StringPair( strings[17],Character.toString('\uf03f'));
        glyphsD[25] = new StringPair( strings[17],Character.toString('\uf023'));
        glyphsD[26] = new StringPair( strings[17],Character.toString('\uf022'));


        // All 34 entries use strings[4].
        glyphsE = new StringPair[34];

        // Unlike the other glyph tables, this one is a single unbroken run: glyphsE[i] = U+F0B0 +
        // i, ending at U+F0B0 + 33 = U+F0D1.
        glyphsE[0] = new StringPair( strings[4],Character.toString('\uf0b0'));
        glyphsE[1] = new StringPair( strings[4],Character.toString('\uf0b1'));
        glyphsE[2] = new StringPair( strings[4],Character.toString('\uf0b2'));
        glyphsE[3] = new StringPair( strings[4],Character.toString('\uf0b3'));
        glyphsE[4] = new StringPair( strings[4],Character.toString('\uf0b4'));
        glyphsE[5] = new StringPair( strings[4],Character.toString('\uf0b5'));
        glyphsE[6] = new StringPair( strings[4],Character.toString('\uf0b6'));
        glyphsE[7] = new StringPair( strings[4],Character.toString('\uf0b7'));
        glyphsE[8] = new StringPair( strings[4],Character.toString('\uf0b8'));
        glyphsE[9] = new StringPair( strings[4],Character.toString('\uf0b9'));
        glyphsE[10] = new StringPair( strings[4],Character.toString('\uf0ba'));
        glyphsE[11] = new StringPair( strings[4],Character.toString('\uf0bb'));
        glyphsE[12] = new StringPair( strings[4],Character.toString('\uf0bc'));
        glyphsE[13] = new StringPair( strings[4],Character.toString('\uf0bd'));
        glyphsE[14] = new StringPair( strings[4],Character.toString('\uf0be'));
        glyphsE[15] = new StringPair( strings[4],Character.toString('\uf0bf'));
        glyphsE[16] = new StringPair( strings[4],Character.toString('\uf0c0'));
        glyphsE[17] = new StringPair( strings[4],Character.toString('\uf0c1'));
        glyphsE[18] = new StringPair( strings[4],Character.toString('\uf0c2'));
        glyphsE[19] = new StringPair( strings[4],Character.toString('\uf0c3'));
        glyphsE[20] = new StringPair( strings[4],Character.toString('\uf0c4'));
        glyphsE[21] = new StringPair( strings[4],Character.toString('\uf0c5'));
        glyphsE[22] = new StringPair( strings[4],Character.toString('\uf0c6'));
        glyphsE[23] = new StringPair( strings[4],Character.toString('\uf0c7'));
        glyphsE[24] = new StringPair( strings[4],Character.toString('\uf0c8'));
        glyphsE[25] = new StringPair( strings[4],Character.toString('\uf0c9'));
        glyphsE[26] = new StringPair( strings[4],Character.toString('\uf0ca'));
        glyphsE[27] = new StringPair( strings[4],Character.toString('\uf0cb'));
        glyphsE[28] = new StringPair( strings[4],Character.toString('\uf0cc'));
        glyphsE[29] = new StringPair( strings[4],Character.toString('\uf0cd'));
        glyphsE[30] = new StringPair( strings[4],Character.toString('\uf0ce'));
        glyphsE[31] = new StringPair( strings[4],Character.toString('\uf0cf'));
        glyphsE[32] = new StringPair( strings[4],Character.toString('\uf0d0'));
        glyphsE[33] = new StringPair( strings[4],Character.toString('\uf0d1'));


        // Every entry uses strings[10].
        glyphsF = new StringPair[22];

        // Indices 0–15 are U+F044 + i, so index 15 gives U+F053.
        glyphsF[0] = new StringPair( strings[10],Character.toString('\uf044'));
        glyphsF[1] = new StringPair( strings[10],Character.toString('\uf045'));
        glyphsF[2] = new StringPair( strings[10],Character.toString('\uf046'));
        glyphsF[3] = new StringPair( strings[10],Character.toString('\uf047'));
        glyphsF[4] = new StringPair( strings[10],Character.toString('\uf048'));
        glyphsF[5] = new StringPair( strings[10],Character.toString('\uf049'));
        glyphsF[6] = new StringPair( strings[10],Character.toString('\uf04a'));
        glyphsF[7] = new StringPair( strings[10],Character.toString('\uf04b'));
        glyphsF[8] = new StringPair( strings[10],Character.toString('\uf04c'));
        glyphsF[9] = new StringPair( strings[10],Character.toString('\uf04d'));
        glyphsF[10] = new StringPair( strings[10],Character.toString('\uf04e'));
        glyphsF[11] = new StringPair( strings[10],Character.toString('\uf04f'));
        glyphsF[12] = new StringPair( strings[10],Character.toString('\uf050'));
        glyphsF[13] = new StringPair( strings[10],Character.toString('\uf051'));
        glyphsF[14] = new StringPair( strings[10],Character.toString('\uf052'));
        glyphsF[15] = new StringPair( strings[10],Character.toString('\uf053'));
        // Indices 16–21 drop back to U+F03D + (i − 16), ending at U+F042 at index 21.
        glyphsF[16] = new StringPair( strings[10],Character.toString('\uf03d'));
        glyphsF[17] = new StringPair( strings[10],Character.toString('\uf03e'));
        glyphsF[18] = new StringPair( strings[10],Character.toString('\uf03f'));
        glyphsF[19] = new StringPair( strings[10],Character.toString('\uf040'));
        glyphsF[20] = new StringPair( strings[10],Character.toString('\uf041'));
        glyphsF[21] = new StringPair( strings[10],Character.toString('\uf042'));


        // All 73 entries use strings[0]. The code points fall into three runs described below.
        glyphsG = new StringPair[73];

        // Indices 0 and 1 are U+F026 and U+F027, before the main run begins.
        glyphsG[0] = new StringPair( strings[0],Character.toString('\uf026'));
        glyphsG[1] = new StringPair( strings[0],Character.toString('\uf027'));
        // Indices 2–22 follow U+F02E + i: index 2 gives U+F030 and index 22 gives U+F044.
        glyphsG[2] = new StringPair( strings[0],Character.toString('\uf030'));
        glyphsG[3] = new StringPair( strings[0],Character.toString('\uf031'));
        glyphsG[4] = new StringPair( strings[0],Character.toString('\uf032'));
        glyphsG[5] = new StringPair( strings[0],Character.toString('\uf033'));
        glyphsG[6] = new StringPair( strings[0],Character.toString('\uf034'));
        glyphsG[7] = new StringPair( strings[0],Character.toString('\uf035'));
        glyphsG[8] = new StringPair( strings[0],Character.toString('\uf036'));
        glyphsG[9] = new StringPair( strings[0],Character.toString('\uf037'));
        glyphsG[10] = new StringPair( strings[0],Character.toString('\uf038'));
        glyphsG[11] = new StringPair( strings[0],Character.toString('\uf039'));
        glyphsG[12] = new StringPair( strings[0],Character.toString('\uf03a'));
        glyphsG[13] = new StringPair( strings[0],Character.toString('\uf03b'));
        glyphsG[14] = new StringPair( strings[0],Character.toString('\uf03c'));
        glyphsG[15] = new StringPair( strings[0],Character.toString('\uf03d'));
        glyphsG[16] = new StringPair( strings[0],Character.toString('\uf03e'));
        glyphsG[17] = new StringPair( strings[0],Character.toString('\uf03f'));
        glyphsG[18] = new StringPair( strings[0],Character.toString('\uf040'));
        glyphsG[19] = new StringPair( strings[0],Character.toString('\uf041'));
        glyphsG[20] = new StringPair( strings[0],Character.toString('\uf042'));
        glyphsG[21] = new StringPair( strings[0],Character.toString('\uf043'));
        glyphsG[22] = new StringPair( strings[0],Character.toString('\uf044'));
        // From index 23 on, the chars follow U+F02D + i, starting again at U+F044. The last entry,
        // at index 72, is U+F02D + 0x48 = U+F075.
        glyphsG[23] = new StringPair( strings[0],Character.toString('\uf044'));
        glyphsG[24] = new StringPair( strings[0],Character.toString('\uf045'));
        glyphsG[25] = new StringPair( strings[0],Character.toString('\uf046'));
        glyphsG[26] = new StringPair( strings[0],Character.toString('\uf047'));
        glyphsG[27] = new StringPair( strings[0],Character.toString('\uf048'));
        glyphsG[28] = new StringPair( strings[0],Character.toString('\uf049'));
        glyphsG[29] = new StringPair( strings[0],Character.toString('\uf04a'));
        glyphsG[30] = new StringPair( strings[0],Character.toString('\uf04b'));
        glyphsG[31] = new StringPair( strings[0],Character.toString('\uf04c'));
        glyphsG[32] = new StringPair( strings[0],Character.toString('\uf04d'));
        glyphsG[33] = new StringPair( strings[0],Character.toString('\uf04e'));
        glyphsG[34] = new StringPair( strings[0],Character.toString('\uf04f'));
        glyphsG[35] = new StringPair( strings[0],Character.toString('\uf050'));
        glyphsG[36] = new StringPair( strings[0],Character.toString('\uf051'));
        glyphsG[37] = new StringPair( strings[0],Character.toString('\uf052'));
        glyphsG[38] = new StringPair( strings[0],Character.toString('\uf053'));
        glyphsG[39] = new StringPair( strings[0],Character.toString('\uf054'));
        glyphsG[40] = new StringPair( strings[0],Character.toString('\uf055'));
        glyphsG[41] = new StringPair( strings[0],Character.toString('\uf056'));
        glyphsG[42] = new StringPair( strings[0],Character.toString('\uf057'));
        glyphsG[43] = new StringPair( strings[0],Character.toString('\uf058'));
        glyphsG[44] = new StringPair( strings[0],Character.toString('\uf059'));
        glyphsG[45] = new StringPair( strings[0],Character.toString('\uf05a'));
        glyphsG[46] = new StringPair( strings[0],Character.toString('\uf05b'));
        glyphsG[47] = new StringPair( strings[0],Character.toString('\uf05c'));
        glyphsG[48] = new StringPair( strings[0],Character.toString('\uf05d'));
        glyphsG[49] = new StringPair( strings[0],Character.toString('\uf05e'));
        glyphsG[50] = new StringPair( strings[0],Character.toString('\uf05f'));
        glyphsG[51] = new StringPair( strings[0],Character.toString('\uf060'));
        glyphsG[52] = new StringPair( strings[0],Character.toString('\uf061'));
        glyphsG[53] = new StringPair( strings[0],Character.toString('\uf062'));
        glyphsG[54] = new StringPair( strings[0],Character.toString('\uf063'));
        glyphsG[55] = new StringPair( strings[0],Character.toString('\uf064'));
        glyphsG[56] = new StringPair( strings[0],Character.toString('\uf065'));
        glyphsG[57] = new StringPair( strings[0],Character.toString('\uf066'));
        glyphsG[58] = new StringPair( strings[0],Character.toString('\uf067'));
        glyphsG[59] = new StringPair( strings[0],Character.toString('\uf068'));
        glyphsG[60] = new StringPair( strings[0],Character.toString('\uf069'));
        glyphsG[61] = new StringPair( strings[0],Character.toString('\uf06a'));
        glyphsG[62] = new StringPair( strings[0],Character.toString('\uf06b'));
        glyphsG[63] = new StringPair( strings[0],Character.toString('\uf06c'));
        glyphsG[64] = new StringPair( strings[0],Character.toString('\uf06d'));
        glyphsG[65] = new StringPair( strings[0],Character.toString('\uf06e'));
        glyphsG[66] = new StringPair( strings[0],Character.toString('\uf06f'));
        glyphsG[67] = new StringPair( strings[0],Character.toString('\uf070'));
        glyphsG[68] = new StringPair( strings[0],Character.toString('\uf071'));
        glyphsG[69] = new StringPair( strings[0],Character.toString('\uf072'));
        glyphsG[70] = new StringPair( strings[0],Character.toString('\uf073'));
        glyphsG[71] = new StringPair( strings[0],Character.toString('\uf074'));
        glyphsG[72] = new StringPair( strings[0],Character.toString('\uf075'));

    }
}
