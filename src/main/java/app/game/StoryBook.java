/*
 * Holds six short stories as in-memory string arrays and lets a caller pick one to show. The
 * constructor builds each story as one newline-joined string, splits it into an Array of lines and
 * appends the first line to a shared titles list, so titles and stories keep the same order. A
 * caller reads getTitles to list the stories, calls setActiveStory with the chosen position, then
 * reads getActiveStory. Until a valid index has been set, the active story is null. All text is
 * compiled in, with no file or network access.
 */
package app.game;

import app.host.LearningGame;
import com.badlogic.gdx.utils.Array;

public class StoryBook {
	/**
	 * Points at one of the six line arrays declared below, not a copy. It stays null until
	 * setActiveStory receives 0 to 5, and an out-of-range index leaves the previous choice in
	 * place.
	 */
	private Array<String> activeStory;
	/**
	 * Filled in constructor order, so position k here names the story that setActiveStory(k)
	 * selects. It is initialized at declaration, which runs before the constructor body, so the
	 * add calls there never see null. It is package-private and handed out directly by getTitles,
	 * so outside edits change the list itself.
	 */
	Array<String> titles = new Array<String>();
	/**
	 * Host game passed to the constructor and kept for the object's lifetime.
	 */
	private LearningGame game;

	// Each story is split into lines; its first line is the title shown in the story list.
	public StoryBook(LearningGame learningGame) {
		game = learningGame;
		// Each sentence sits on its own line with a lone "#" line between sentences. The split
		// below turns every "#" into its own array entry, so a consumer receives markers and text
		// as separate elements.
		lionAndMouseText = "tikus dan singa\n"
				+ "#\n"
				+ "Suatu malam singa si raja rimba terbangun dari tidur lelapnya.\n"
				+ "#\n"
				+ "Seekor tikus yang usil telah membangunkannya.\n"
				+ "#\n"
				+ "Singa marah dan menangkap si tikus.\n"
				+ "#\n"
				+ "Tikus meminta maaf dan berjanji kelak ia akan membantu sang raja rimba.\n"
				+ "#\n"
				+ "Singa tertawa, “Kau hanya makhluk kecil, tidak mungkin kau bisa membantuku\", kata singa.\n"
				+ "#\n"
				+ "\"Tapi tidak apa, kau ku maafkan. Sekarang pergilah!.\".\n"
				+ "#\n"
				+ "Satu minggu kemudian, singa tertangkap jaring pemburu.\n"
				+ "#\n"
				+ "Singa akan dibawa ke kota untuk dijadikan binatang sirkus.\n"
				+ "#\n"
				+ "Singa sangat sedih karena hutan adalah rumahnya.\n"
				+ "#\n"
				+ "Besok pagi ia akan dikirim ke kota.\n"
				+ "#\n"
				+ "Tengah malam tiba-tiba si tikus usil datang.\n"
				+ "#\n"
				+ "Tikus menggigit jaring hingga singa bisa bebas.\n"
				+ "#\n"
				+ "Keduanya pun berlarian riang gembira ke tengah hutan.\n"
				+ "\n"
				+ "";
		
		lionAndMouseLines = new Array<String>();
		// String.split with a regex and no limit drops trailing empty strings, so the final "\n" +
		// "\n" + "" adds no blank entries. Worked count: the title, then 13 sentences each
		// preceded by "#", gives 1 + 13 + 13 = 27 entries.
		lionAndMouseLines.addAll(lionAndMouseText.split("\n"));
		// Appended first, so this story is title 0 and matches index 0 in setActiveStory.
		titles.add(lionAndMouseLines.get(0));
		
		// Unlike the first story, some passages put two text lines between markers. For example,
		// the opening yields "Di sebuah hutan..." and "Setiap hari..." as consecutive entries, and
		// the berlenggak-lenggok line is directly followed by the quoted line. Trailing spaces
		// inside a line, such as after "ayam hutan.", are kept because the split cuts only at
		// newlines.
		peacockText = "merak dan bangau\n"
				+ "#\n"
				+ "Di sebuah hutan hiduplah seekor burung merak yang sangat cantik."
				+ "\nSetiap hari ia merawat bulunya agar tetap indah dan berkilau.\n"
				+ "#\n"
				+ "Pagi itu ia bertemu segerombolan ayam hutan. \n"
				+ "#\n"
				+ "Ia pun dengan sengaja mengepakkan sayap dan mengembangkan ekornya agar kecantikannya terlihat oleh ayam hutan.\n"
				+ "#\n"
				+ "Merak lalu berlenggak-lenggok.\n"
				+ "\"Kamu terpesona ya yam melihat kecantikanku?\", kata si merak penuh percaya diri.\n#\n"
				+ "Siang harinya merak bertemu seekor burung puyuh.\n#\n"
				+ "Merak pun seketika memamerkan keindahan bulunya."
				+ "\n#\nSambil membusungkan dada ia mendekati burung puyuh.\n#\n"
				+ "\"Wow, bulumu indah sekali, bolehkah aku menyentuhnya\", pinta burung puyuh.\n#\n"
				+ "\"Eitt, no, tidak, jangan disentuh, nanti buluku jadi rusak\", jawab merak.\n#\n"
				+ "Sore harinya merak bertemu seekor burung bangau yang sedang mencari ikan di sungai.\n#\n"
				+ "Tanpa diminta merak langsung mengembangkan ekornya.\n#\n"
				+ "Bangau hanya melirik sebentar lalu melanjutkan aktifitasnya mencari ikan.\n#\n"
				+ "Merak kesal lalu mengepakkan sayapnya untuk mencari perhatian burung bangau.\n#\n"
				+ "Bangau tidak bergeming, ia tetap sibuk mencari ikan.\n#\n"
				+ "\"Hei bangau, tidakkah kau melihat buluku yang indah ini?\", tanya merak dengan kesal.\n#\n"
				+ "\"Oh ya, lalu kamu bisa apa dengan bulu indahmu? Cuma untuk dipamerkan?\", tanya bangau.\n#\n"
				+ "Merak terkejut dengan pertanyaan bangau, ia pun balas bertanya.\n#\n"
				+ "\"Memangnya kamu bisa apa?\", tanya merak.\n#\n"
				+ "\"Aku bisa mencari ikan di sungai tanpa tenggelam karena kakiku panjang\", balas bangau.\n#\n"
				+ "\"Itu saja?\", tanya merak penasaran.\n#\n"
				+ "\"Aku bisa terbang tinggi dan jauh.\"\n#\n"
				+ "\"Kemarin aku baru dari luar negeri. Minggu depan aku mau terbang lagi ke pulau seberang\", jawab bangau dengan santai.\n#\n"
				+ "Merak pun terdiam dengan jawaban si bangau. Ia malu lalu pergi meninggalkan bangau yang terus mencari ikan.\n"
				+ "";
		
		peacockLines = new Array<String>();
		peacockLines.addAll(peacockText.split("\n"));
		// Second title, matching index 1.
		titles.add(peacockLines.get(0));
		
		// Same title, marker, sentence layout as the earlier stories. The title is capitalized
		// while the first two are lower-case, and every entry is stored exactly as written.
		elephantText =  "Gajah dan Semut Api\n"
				+ "#\n"
				+ "Di suatu hutan hiduplah seekor gajah jantan bernama Boli.\n"
				+ "#\n"
				+ "Boli adalah gajah terbesar dan terkuat dalam kawanannya.\n"
				+ "#\n"
				+ "Ia mempunyai sepasang gading panjang yang bisa ia gunakan untuk menyerang siapa saja.\n"
				+ "#\n"
				+ "Jika ia berjalan bumi akan bergetar.\n"
				+ "#\n"
				+ "Jika ia marah, suaranya akan merontokkan daun-daun di sekitarnya.\n"
				+ "#\n"
				+ "Boli memang ditakuti oleh penghuni hutan.\n"
				+ "#\n"
				+ "Suatu pagi Boli berjalan di lebatnya hutan.\n"
				+ "#\n"
				+ "Ia menendang dan menginjak apapun yang ada di hadapannya.\n"
				+ "#\n"
				+ "Termasuk rumah-rumah semut yang dilaluinya.\n"
				+ "#\n"
				+ "Seekor semut api pun marah.\n"
				+ "#\n"
				+ "\"Hai Boli kenapa kau hancurkan rumah-rumah kami?\"\n"
				+ "#\n"
				+ "\"Kami kan tidak pernah mengganggu kamu?\", protes si semut.\n"
				+ "#\n"
				+ "Si gajah hanya tertawa dengan angkuh.\n"
				+ "#\n"
				+ "\"Aku tidak peduli!\", jawab Boli tanpa perasaan bersalah.\n"
				+ "#\n"
				+ "\"Awas kamu nanti kami balas!\", ancam semut api.\n"
				+ "#\n"
				+ "Boli justru tertawa semakin kencang.\n"
				+ "#\n"
				+ "\"Apa? Kau hanya makhluk kecil lemah, kau bisa apa?\"\n"
				+ "#\n"
				+ "\"Mengangkat sebutir biji jagung saja kau tak mampu\", hina sang gajah.\n"
				+ "#\n"
				+ "Boli pun terus berjalan dan menghancurkan semua rumah semut lainnya.\n"
				+ "#\n"
				+ "Semut sangat geram dan marah.\n"
				+ "#\n"
				+ "Pada malam hari Boli mengantuk dan ingin tidur di bawah pohon rambutan yang biasa menjadi tempat tidur kucing hutan.\n"
				+ "#\n"
				+ "\"Pergi kau kucing, aku ingin tidur di sini\" teriak Boli.\n"
				+ "#\n"
				+ "Kucing yang takut langsung lari terbirit-birit.\n"
				+ "#\n"
				+ "Di tengah malam saat Boli tertidur pulas semut api datang mendekati.\n"
				+ "#\n"
				+ "\"Ini saatnya memberi pelajaran\", gumam si semut.\n"
				+ "#\n"
				+ "Semut api pun memanjat tubuh Boli dan dengan perlahan masuk ke dalam telinga Boli.\n"
				+ "#\n"
				+ "Sesampainya di dalam telinga semut api menggigit gendang telinga si Boli.\n"
				+ "#\n"
				+ "Seketika saja Boli terbangun karena merasa kesakitan.\n"
				+ "#\n"
				+ "\"Aduh! Apa ini?\", tanya Boli sambil menahan sakit.\n"
				+ "#\n"
				+ "Semut api pun kembali menggigit lebih kuat.\n"
				+ "#\n"
				+ "Boli pun terbangun dan berteriak kesakitan.\n"
				+ "#\n"
				+ "\"Tolong bantu aku, telingaku sakit sekali!\".\n"
				+ "#\n"
				+ "\"Siapa pun yang ada dalam telingaku, mohon hentikan!\", Teriak sang gajah.\n"
				+ "#\n"
				+ "Semut api pun membalas.\n"
				+ "#\n"
				+ "\"Boli ini aku si semut kecil lemah yang rumahnya kau hancurkan\" teriak semut api dari dalam telinga Boli.\n"
				+ "#\n"
				+ "\"Aku akan gigit terus gendang telingamu Boli karena kau telah mengganggu semua penghuni hutan\".\n"
				+ "#\n"
				+ "Semut api terus menggigit hingga Boli menangis minta ampun.\n"
				+ "#\n"
				+ "\"Ampun semut api, aku memang salah. Aku berjanji tidak akan mengganggu lagi. Aku akan gunakan kekuatanku untuk kebaikan\". Jawab Boli.\n"
				+ "#\n"
				+ "\"Baiklah aku akan berhenti menggigitmu karena kau sudah berjanji\", ujar semut api.\n"
				+ "#\n"
				+ "Semut api pun keluar dari telinga Boli dan meninggalkan Boli yang masih meringis kesakitan.\n"
				+ "";
		
		elephantLines = new Array<String>();
		elephantLines.addAll(elephantText.split("\n"));
		// Third title, matching index 2.
		titles.add(elephantLines.get(0));
		
		// Built and split the same way. Its entries run title, "#", sentence, alternating through
		// to the closing sentence.
		crowText = "Gagak yang Dahaga\n"
				+ "#\n"
				+ "Di siang hari yang terik tampaklah seekor gagak terbang berputar-putar.\n"
				+ "#\n"
				+ "Ia terbang menuju danau yang ada di tengah hutan.\n"
				+ "#\n"
				+ "\"Oh di sana dulu ada danau, aku bisa menghilangkan dahagaku di sana\".\n"
				+ "#\n"
				+ "Gagak pun terbang melesat dengan cepat.\n"
				+ "#\n"
				+ "Namun ia kecewa ternyata danau yang dulu penuh air sekarang kering kerontang.\n"
				+ "#\n"
				+ "\"Waduh ternyata di sini juga kemarau\".\n"
				+ "#\n"
				+ "\"Dimana lagi aku harus mencari air?\", risau si burung gagak.\n"
				+ "#\n"
				+ "Ia pun kembali terbang untuk mencari air.\n"
				+ "#\n"
				+ "\"Aku akan terus mencari, aku tidak akan menyerah\", kata gagak menyemangati diri.\n"
				+ "#\n"
				+ "Setelah berjam-jam mencari ia melihat sebuah botol berisi air di belakang sebuah rumah.\n"
				+ "#\n"
				+ "\"Pucuk dicinta ulam pun tiba!\", kata gagak dengan gembira.\n"
				+ "#\n"
				+ "Segera saja ia mendarat di dekat botol.\n"
				+ "#\n"
				+ "Tanpa menunggu ia pun langsung memasukkan paruhnya ke dalam mulut botol.\n"
				+ "#\n"
				+ "Namun sayang paruhnya tidak bisa menjangkau air di dalam botol.\n"
				+ "#\n"
				+ "\"Ya tuhan, airnya sudah ada tapi aku tidak bisa meminumnya\"\n"
				+ "#\n"
				+ "Gagak pun mundur sejenak.\n"
				+ "#\n"
				+ "\"Aku pasti bisa meminumnya, aku harus mencari cara\".\n"
				+ "#\n"
				+ "Gagak berjalan berputar-putar sambil terus mencari cara agar ia bisa minum air dalam botol tersebut.\n"
				+ "#\n"
				+ "Tanpa disengaja gagak terjatuh karena menginjak sebuah kerikil.\n"
				+ "#\n"
				+ "\"Aduh!\", teriak gagak kesakitan.\n"
				+ "#\n"
				+ "Ia menyadari batu kerikil lah yang membuat ia terjatuh.\n"
				+ "#\n"
				+ "Ia lihat batu kerikil itu dengan seksama.\n"
				+ "#\n"
				+ "\"Aha, I've got it! Aku telah menemukan caranya!\", teriak gagak kegirangan.\n"
				+ "#\n"
				+ "Gagak pun mengambil batu kerikil kecil yang banyak berserakan di halaman rumah tersebut.\n"
				+ "#\n"
				+ "Satu per satu ia masukkan batu-batu itu ke dalam botol hingga permukaan air di dalam botol naik. \n"
				+ "#\n"
				+ "Gagak pun akhirnya bisa melepaskan dahaganya dengan meminum air dari dalam botol.\n"
				+ "";
		
		crowLines = new Array<String>();
		crowLines.addAll(crowText.split("\n"));
		// Fourth title, matching index 3.
		titles.add(crowLines.get(0));
		
		// Ends with an empty literal like the others, so the last entry is the closing sentence
		// with no blank after it.
		shepherdText = "Bocah Pengembala Domba\n"
				+ "#\n"
				+ "Di suatu desa hiduplah seorang bocah yang bekerja sebagai pengembala domba.\n"
				+ "#\n"
				+ "Ia sangat menyayangi domba-dombanya\n"
				+ "#\n"
				+ "Pagi itu ia membawa puluhan domba-dombanya ke ladang rumput di dekat sebuah desa.\n"
				+ "#\n"
				+ "\"Makanlah sepuasmu wahai domba-dombaku\", kata si bocah.\n"
				+ "#\n"
				+ "Domba-domba pun mulai memakan rumput di ladang.\n"
				+ "#\n"
				+ "\"Hmm tak ada lagi yang bisa kulakukan, bagaimana kalau aku kerjain saja warga desa\", pikir si bocah.\n"
				+ "#\n"
				+ "\"Srigala! Srigala!\", teriak si bocah dengan keras.\n"
				+ "#\n"
				+ "Warga desa yang mendengar teriakan langsung berbondong-bondong ke ladang untuk membantu mengusir serigala yang akan memakan domba-domba si bocah.\n"
				+ "#\n"
				+ "Namun warga desa tidak melihat satupun serigala.\n"
				+ "#\n"
				+ "Warga pun pulang dengan perasaan jengkel.\n"
				+ "#\n"
				+ "Si bocah hanya tertawa dalam hati.\n"
				+ "#\n"
				+ "Ia merasa senang karena sudah membuat kesal warga desa.\n"
				+ "#\n"
				+ "Keesokan harinya si bocah kembali ke ladang bersama domba-dombanya.\n"
				+ "#\n"
				+ "Ia pun kembali berteriak dengan keras.\n"
				+ "#\n"
				+ "\"Srigala, srigala, tolong mereka akan memangsa dombaku!.\"\n"
				+ "#\n"
				+ "Seketika saja puluhan warga datang membawa tongkat dan batu untuk menolong domba-domba si bocah.\n"
				+ "#\n"
				+ "Sesampai di ladang tidak ada satu pun serigala. Warga pun marah dan pergi.\n"
				+ "#\n"
				+ "Si bocah kembali tertawa gembira.\n"
				+ "#\n"
				+ "Pagi hari berikutnya si bocah kembali ke ladang untuk memberi makan domba-domba.\n"
				+ "#\n"
				+ "\"Nikmatilah rumput-rumput hijau itu domba-dombaku.\n"
				+ "#\n"
				+ "\"Makanlah sepuas kalian. Tidak akan ada yang mengganggu\", kata si bocah.\n"
				+ "#\n"
				+ "Tiba-tiba segerombolan serigala datang dan siap memangsa domba.\n"
				+ "#\n"
				+ "Si bocah terkejut karena banyak sekali serigala yang datang. Ia tidak bisa mengusir serigala itu sendirian.\n"
				+ "#\n"
				+ "\"Serigala! Serigala, tolong!\", teriak si bocah dengan keras agar warga desa datang untuk menolongnya.\n"
				+ "#\n"
				+ "Warga yang mendengar teriakan tersebut enggan datang karena warga berpikir mereka pasti dibohongi lagi.\n"
				+ "#\n"
				+ "\"Serigala! Serigala-serigala itu memangsa dombaku, tolong\", teriak si bocah semakin keras.\n"
				+ "#\n"
				+ "Namun tidak satupun warga desa yang datang.\n"
				+ "#\n"
				+ "Akhirnya domba-domba si bocah semua habis dimakan serigala. \n"
				+ "#\n"
				+ "Si bocah menangis.\n"
				+ "#\n"
				+ "Tidak ada satupun domba yang tersisa. \n"
				+ "#\n"
				+ "Semua karena ulahnya yang suka berbohong sehingga orang tidak percaya lagi kepadanya.\n"
				+ "";
		
		shepherdLines = new Array<String>();
		shepherdLines.addAll(shepherdText.split("\n"));
		// Fifth title, matching index 4.
		titles.add(shepherdLines.get(0));
		
		
		buffaloText = "Kerbau dan Singa\n"
				+ "#\n"
				+ "Pada suatu hari yang cerah, ada tiga ekor kerbau yang bernama Beni, Beno dan Bene.\n"
				+ "#\n"
				+ "Mereka selalu hidup bersama-sama sehingga mereka aman dari ancaman Leo si raja rimba.\n"
				+ "#\n"
				+ "Leo adalah singa kejam yang suka memangsa binatang-binatang di dalam hutan.\n"
				+ "#\n"
				+ "Sudah ratusan binatang dimangsa oleh Leo.\n"
				+ "#\n"
				+ "Namun Leo selalu kesulitan untuk memangsa kerbau-kerbau itu karena mereka selalu bersama.\n"
				+ "#\n"
				+ "Jadi, dia membuat sebuah rencana untuk memisahkan mereka.\n"
				+ "#\n"
				+ "Suatu hari, Leo mendekati Beni dan berkata, \"Tahukah kamu Beni bahwa teman-temanmu itu selalu berbicara buruk tentangmu?\".\n"
				+ "#\n"
				+ "\"Ah masa sih?\", jawab Beni tidak percaya.\n"
				+ "#\n"
				+ "\"Iya, aku dengar sendiri, mereka bilang kamu adalah kerbau yang lemah\", tambah Leo.\n"
				+ "#\n"
				+ "Beni marah karena kecewa terhadap teman-temannya.\n"
				+ "#\n"
				+ "Ia memutuskan untuk tinggal sendiri.\n"
				+ "#\n"
				+ "Leo si singa licik juga mengatakan hal yang sama kepada kerbau-kerbau lainnya.\n"
				+ "#\n"
				+ "Ketiga kerbau yang dulunya bersahabat kental tersebut akhirnya menjadi bermusuhan.\n"
				+ "#\n"
				+ "Mereka tidak tinggal bersama lagi.\n"
				+ "#\n"
				+ "Melihat hal ini, Leo merasa senang.\n"
				+ "#\n"
				+ "\"Yes! Taktik jahatku berhasil\", kata Leo dalam hati.\n"
				+ "#\n"
				+ "Tak lama kemudian satu per satu kerbau-kerbau itu berhasil dimangsa oleh Leo.\n"
				+ "#\n"
				+ "Kerbau-kerbau itu mudah ditaklukkan karena mereka tidak bersatu lagi.\n"
				+ "";
		
		buffaloLines = new Array<String>();
		buffaloLines.addAll(buffaloText.split("\n"));
		// Sixth and last title. titles ends with six entries, one for each branch of
		// setActiveStory.
		titles.add(buffaloLines.get(0));
	}

	/**
	 * Returns the stored array itself rather than a copy, so callers see every entry including the
	 * "#" markers, and any change they make alters the kept story. Returns null until a valid
	 * index has been set.
	 */
	public Array<String> getActiveStory() {
		return activeStory;
	}
	
	/**
	 * Returns the live list in the order the stories were added in the constructor.
	 */
	public Array<String> getTitles() {
		return titles;
	}

	/**
	 * Compares the index against each of 0 to 5 in turn, and at most one test can match. For
	 * example, 3 selects crowLines, while 6 or -1 matches none and the field keeps whatever it
	 * held before, which may still be null.
	 */
	public void setActiveStory(int index) {
		// Logs each request to standard output, including indexes that select nothing.
		System.out.println("setActiveStory: " + index);
		if (index==0) activeStory = lionAndMouseLines;
		if (index==1) activeStory = peacockLines;
		if (index==2) activeStory = elephantLines;
		if (index==3) activeStory = crowLines;
		if (index==4) activeStory = shepherdLines;
		if (index==5) activeStory = buffaloLines;
	}

	/**
	 * These final fields are declared after the constructor, which Java allows. Each is assigned
	 * exactly once there, and the compiler rejects the class if one is left unassigned.
	 */
	private final Array<String> lionAndMouseLines;
	/**
	 * Not final and package-private, unlike most of the text fields. Within this class it is read
	 * only by the split in the constructor.
	 */
	String lionAndMouseText;
	private String peacockText;
	private final String elephantText;
	private final Array<String> elephantLines;
	private final String crowText;
	private final Array<String> crowLines;
	private final String shepherdText;
	private final Array<String> shepherdLines;
	private final String buffaloText;
	private final Array<String> buffaloLines;
	/**
	 * Declared last but assigned second in the constructor; setActiveStory maps index 1 to it.
	 */
	private final Array<String> peacockLines;

}
